/*
 * Open DaggerAppCompatActivity subclass with no members; CustomLanguageBaseDaggerActivity extends
 * it.
 */
package com.zennetec.nowviews.baseactivity

import dagger.android.support.DaggerAppCompatActivity

open class BaseDaggerActivity : DaggerAppCompatActivity()
