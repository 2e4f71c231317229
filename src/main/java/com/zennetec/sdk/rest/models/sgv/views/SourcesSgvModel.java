package com.zennetec.sdk.rest.models.sgv.views;

/**
 * A button of an item layout that stands for the item's sources: its view (ButtonSGVView2) is
 * handled by the item holder, which shows the item's sources when it is clicked.
 */
public class SourcesSgvModel extends ButtonSGVModel {
}
