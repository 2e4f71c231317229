/*
 * Open AppCompatActivity subclass with no members; CustomLanguageBaseActivity extends it.
 */
package com.zennetec.nowviews.baseactivity

import androidx.appcompat.app.AppCompatActivity

open class BaseActivity : AppCompatActivity()
