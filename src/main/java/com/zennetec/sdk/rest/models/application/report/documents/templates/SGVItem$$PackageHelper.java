/*
 * Gives outside access to every field that SGVItem itself declares. Each of those eighteen
 * package-private fields has one FG method that returns it and one FS method that assigns it. Both
 * kinds touch the field directly, so they bypass SGVItem's own getters, such as the empty-list
 * fallback in getEmbeddedTemplates. No method checks or copies anything: values pass through by
 * reference, and a null obj throws NullPointerException.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates;

import com.google.gson.JsonElement;
import com.zennetec.sdk.rest.models.application.report.documents.ClickedSignal;
import com.zennetec.sdk.rest.models.application.report.documents.EmbeddedTemplate;
import com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel;
import com.zennetec.sdk.rest.models.sgv.AdditionalActionsModel;
import com.zennetec.sdk.rest.models.sgv.OverrideStyle;
import com.zennetec.sdk.rest.models.sgv.Sources;

import java.util.List;

/**
 * Sits in SGVItem's package, which is what lets its static methods reach fields that have no
 * access modifier; in another package none of these accessors would compile.
 */
public class SGVItem$$PackageHelper {
  public static List<AdditionalActionsModel> accessSGVItem$FG$additionalActions(SGVItem obj) {
    // Returns the item's own list, not a copy, so adding to or removing from the result changes
    // the item; the result can be null, since this field has no initial value.
    return obj.additionalActions;
  }

  public static List<ActionButtonModel> accessSGVItem$FG$buttons(SGVItem obj) {
    return obj.buttons;
  }

  public static ClickedSignal accessSGVItem$FG$clickedSignal(SGVItem obj) {
    return obj.clickedSignal;
  }

  public static String accessSGVItem$FG$displayValue(SGVItem obj) {
    return obj.displayValue;
  }

  public static TemplateModel accessSGVItem$FG$embeddedForm(SGVItem obj) {
    return obj.embeddedForm;
  }

  public static FullDocumentNetworkModel accessSGVItem$FG$embeddedFullDocumentNetworkModel(
      SGVItem obj) {
    return obj.embeddedFullDocumentNetworkModel;
  }

  public static List<EmbeddedTemplate> accessSGVItem$FG$embeddedTemplates(SGVItem obj) {
    // Reads the raw field, so unlike SGVItem.getEmbeddedTemplates this returns null, not an empty
    // list, when nothing was set.
    return obj.embeddedTemplates;
  }

  public static boolean accessSGVItem$FG$isDefault(SGVItem obj) {
    return obj.isDefault;
  }

  public static boolean accessSGVItem$FG$isModifiedOffline(SGVItem obj) {
    return obj.isModifiedOffline;
  }

  public static boolean accessSGVItem$FG$isZombie(SGVItem obj) {
    return obj.isZombie;
  }

  public static List<ActionButtonModel> accessSGVItem$FG$leadingButtons(SGVItem obj) {
    // Returns the live list; SGVItem starts it as an empty ArrayList, but it holds whatever was
    // last assigned, null included.
    return obj.leadingButtons;
  }

  public static int accessSGVItem$FG$ordinal(SGVItem obj) {
    return obj.ordinal;
  }

  public static List<OverrideStyle> accessSGVItem$FG$overrideStyle(SGVItem obj) {
    return obj.overrideStyle;
  }

  public static JsonElement accessSGVItem$FG$record(SGVItem obj) {
    return obj.record;
  }

  public static JsonElement accessSGVItem$FG$scratchPad(SGVItem obj) {
    return obj.scratchPad;
  }

  public static Sources accessSGVItem$FG$sources(SGVItem obj) {
    return obj.sources;
  }

  public static List<ActionButtonModel> accessSGVItem$FG$trailingButtons(SGVItem obj) {
    return obj.trailingButtons;
  }

  public static String accessSGVItem$FG$viewId(SGVItem obj) {
    return obj.viewId;
  }

  public static void accessSGVItem$FS$additionalActions(SGVItem obj,
      List value) {
    // The parameter is a raw List, so any list is accepted without checking its element type; a
    // wrong element surfaces only later, as a ClassCastException where it is read as
    // AdditionalActionsModel.
    obj.additionalActions = value;
  }

  public static void accessSGVItem$FS$buttons(SGVItem obj, List value) {
    obj.buttons = value;
  }

  public static void accessSGVItem$FS$clickedSignal(SGVItem obj, ClickedSignal value) {
    obj.clickedSignal = value;
  }

  public static void accessSGVItem$FS$displayValue(SGVItem obj, String value) {
    obj.displayValue = value;
  }

  public static void accessSGVItem$FS$embeddedForm(SGVItem obj, TemplateModel value) {
    obj.embeddedForm = value;
  }

  public static void accessSGVItem$FS$embeddedFullDocumentNetworkModel(SGVItem obj,
      FullDocumentNetworkModel value) {
    obj.embeddedFullDocumentNetworkModel = value;
  }

  public static void accessSGVItem$FS$embeddedTemplates(SGVItem obj,
      List value) {
    obj.embeddedTemplates = value;
  }

  public static void accessSGVItem$FS$isDefault(SGVItem obj, boolean value) {
    obj.isDefault = value;
  }

  public static void accessSGVItem$FS$isModifiedOffline(SGVItem obj, boolean value) {
    obj.isModifiedOffline = value;
  }

  public static void accessSGVItem$FS$isZombie(SGVItem obj, boolean value) {
    obj.isZombie = value;
  }

  public static void accessSGVItem$FS$leadingButtons(SGVItem obj, List value) {
    // Storing null here makes SGVItem.getAllButtons and getVisibleLeadingButtons throw
    // NullPointerException, since both iterate this list without a null check.
    obj.leadingButtons = value;
  }

  public static void accessSGVItem$FS$ordinal(SGVItem obj, int value) {
    // Stored as given, with no range check, so negative values are kept.
    obj.ordinal = value;
  }

  public static void accessSGVItem$FS$overrideStyle(SGVItem obj, List value) {
    obj.overrideStyle = value;
  }

  public static void accessSGVItem$FS$record(SGVItem obj, JsonElement value) {
    obj.record = value;
  }

  public static void accessSGVItem$FS$scratchPad(SGVItem obj, JsonElement value) {
    obj.scratchPad = value;
  }

  public static void accessSGVItem$FS$sources(SGVItem obj, Sources value) {
    obj.sources = value;
  }

  public static void accessSGVItem$FS$trailingButtons(SGVItem obj, List value) {
    obj.trailingButtons = value;
  }

  public static void accessSGVItem$FS$viewId(SGVItem obj, String value) {
    obj.viewId = value;
  }
}
