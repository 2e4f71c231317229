/*
 * Holds two lists of environments and returns them separately or merged. Two pairs of getters
 * return the same two stored lists, so changes made through either getter show up in both.
 */
package com.zennetec.mobilesky.ui.environments;

import com.zennetec.sdk.auth.environments.EnvironmentModel;

import java.util.ArrayList;
import java.util.List;

public class EnvironmentGroups {

  private List<EnvironmentModel> firstEnvironments= new ArrayList<>();
  private List<EnvironmentModel> secondEnvironments= new ArrayList<>();

  /**
   * Package-private constructor that keeps both groups as empty ArrayLists, so isEmpty returns
   * true until other lists are supplied.
   */
  EnvironmentGroups() {}

  public EnvironmentGroups(List<EnvironmentModel> firstEnvironments, List<EnvironmentModel> secondEnvironments) {
    this.firstEnvironments = firstEnvironments;
    this.secondEnvironments = secondEnvironments;
  }

  /**
   * Builds a new list on every call, with the first group before the second: [A, B] and [C] give
   * [A, B, C]. Duplicates are kept, and adding to the result does not change either stored list.
   */
  public List<EnvironmentModel> getAllEnvironments(){
    List<EnvironmentModel> environments = new ArrayList<>();
    environments.addAll(firstEnvironments);
    environments.addAll(secondEnvironments);
    return environments;
  }

  public List<EnvironmentModel> getSecondEnvironments() {
    return secondEnvironments;
  }

  public List<EnvironmentModel> getFirstEnvironments() {
    return firstEnvironments;
  }

  /** The predefined environments (the first group). */
  public List<EnvironmentModel> getPredefinedEnvironments() {
    return firstEnvironments;
  }

  /** The environments the user added (the second group). */
  public List<EnvironmentModel> getCustomEnvironments() {
    return secondEnvironments;
  }

  public boolean isEmpty() {
    if(firstEnvironments.isEmpty() && secondEnvironments.isEmpty()) {
      return true;
    }
    return false;
  }
}
