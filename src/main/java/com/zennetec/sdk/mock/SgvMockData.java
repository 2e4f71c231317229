/*
 * Holds one SGV mock as read from JSON: Gson fills rootView and cells from the RootView and Cells
 * keys, and SgvMockRepository then overwrites name with the asset file name. As an
 * SGVDecorationItem it exposes only cells; buttons and override styles always come back null.
 */
package com.zennetec.sdk.mock;

import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel;
import com.zennetec.sdk.rest.models.sgv.OverrideStyle;
import com.zennetec.sdk.rest.models.sgv.SGVDecorationItem;
import com.zennetec.sdk.rest.models.sgv.cells.Cell;
import com.zennetec.sdk.rest.models.sgv.views.SGVModel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SgvMockData implements SGVDecorationItem {
  @SerializedName("RootView")
  SGVModel rootView;
  
  @SerializedName("Cells")
  List<Cell> cells;
  
  String name;
  
  public String getName() {
    return this.name;
  }
  
  public SGVModel getRootView() {
    return this.rootView;
  }
  
  public void setName(String name) {
    this.name = name;
  }
  
  @Override
  public List<ActionButtonModel> getButtons() {
    return null;
  }
  
  @Override
  public List<Cell> getCells() {
    return this.cells;
  }
  
  @Override
  public List<OverrideStyle> getOverrideStyles() {
    return null;
  }
}
