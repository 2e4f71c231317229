/*
 * Holds model names, code specification strings and per-model instance counts, plus four flags
 * telling which modules are present, and prints them all in toString.
 */
package com.talreren.cvr;

import androidx.annotation.NonNull;

import java.util.Arrays;

class DCVResources {

  String[] modelNames;
  String[] codeSpecs;
  int[] modelInstancesCountArray;

  boolean hasDBR;
  boolean hasDLR;
  boolean hasDDN;
  boolean hasDCP;

  private DCVResources() {
    modelNames = new String[0];
    codeSpecs = new String[0];
    modelInstancesCountArray = new int[0];
  }

  private DCVResources(@NonNull String[] modelNames, @NonNull String[] codeSpecs,
                       @NonNull int[] modelInstancesCountArray, int hasWhichModule) {
    this.modelNames = modelNames;
    this.codeSpecs = codeSpecs;
    this.modelInstancesCountArray = modelInstancesCountArray;
    // Each flag reads one bit of the mask: bit 0 sets DBR, bit 1 DLR, bit 2 DDN and bit 3 DCP. For
    // example, a mask of 5 (0b0101) sets only hasDBR and hasDDN.
    hasDBR = (hasWhichModule & 0b0001) != 0;
    hasDLR = (hasWhichModule & 0b0010) != 0;
    hasDDN = (hasWhichModule & 0b0100) != 0;
    hasDCP = (hasWhichModule & 0b1000) != 0;
  }

  @Override
  public String toString() {
    return "DCVResources{" +
        "modelNames=" + Arrays.toString(modelNames) +
        ", codeSpecs=" + Arrays.toString(codeSpecs) +
        ", modelInstancesCountArray=" + Arrays.toString(modelInstancesCountArray) +
        ", hasDBR=" + hasDBR +
        ", hasDLR=" + hasDLR +
        ", hasDDN=" + hasDDN +
        ", hasDCP=" + hasDCP +
        '}';
  }
}
