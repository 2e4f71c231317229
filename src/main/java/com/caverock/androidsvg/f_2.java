/*
 * Bundles optional render settings in six nullable fields, with one presence check per field and
 * chained setters for two of them.
 */
package com.caverock.androidsvg;

public class f_2
{
    CSSParser.Ruleset a = null;
    PreserveAspectRatio b_5 = null;
    String c = null;
    SVG.Box d = null;
    String e = null;
    SVG.Box f = null;

    public f_2() {
    }

    /**
     * A null source leaves every field null; otherwise the copy shares the same objects rather
     * than cloning them.
     */
    public f_2(final f_2 renderOptions) {
        if (renderOptions == null) {
            return;
        }
        this.a = renderOptions.a;
        this.b_5 = renderOptions.b_5;
        this.c = renderOptions.c;
        this.d = renderOptions.d;
        this.e = renderOptions.e;
        this.f = renderOptions.f;
    }

    public boolean d() {
        return this.c != null;
    }

    public boolean e() {
        return this.e != null;
    }

    public boolean c() {
        return this.b_5 != null;
    }

    /**
     * Unlike the plain null checks, a parsed ruleset with no rules counts as absent.
     */
    public boolean b() {
        final CSSParser.Ruleset ruleset = this.a;
        return ruleset != null && ruleset.ruleCount() > 0;
    }

    public boolean f() {
        return this.d != null;
    }

    public boolean g() {
        return this.f != null;
    }

    /**
     * Parses the CSS immediately and replaces any earlier ruleset.
     */
    public f_2 a(final String css) {
        this.a = new CSSParser(CSSParser.Source.RenderOptions).parse(css);
        return this;
    }

    public f_2 h(final float x, final float y, final float width, final float height) {
        this.f = new SVG.Box(x, y, width, height);
        return this;
    }
}
