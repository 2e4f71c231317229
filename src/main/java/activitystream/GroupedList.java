/*
 * Turns activity-stream groups into display groups whose items are ordered by ordinal and whose
 * runs of adjacent same-titled activities are collapsed into single sections. GroupedList wraps
 * every source group in an ActivityGroup when it is constructed. Each ActivityGroup sorts a copy
 * of its items and walks them once, either extending the section on top of a stack or pushing a
 * new one. Each SectionItem2 keeps its items in ordinal order and exposes their activity models, a
 * parsed color and the run's title.
 */
package activitystream;

import android.graphics.Color;
import android.text.TextUtils;

import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.ActivityStreamGroup;
import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.ActivityStreamItem;
import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.ActivityModel;
import com.zennetec.sdk.utils.ColorParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Stack;

public class GroupedList {
  private final List<ActivityGroup> groups;

  public GroupedList(List<ActivityStreamGroup> groups) {
    this.groups = new ArrayList<>();
    for (ActivityStreamGroup group: groups) {
      this.groups.add(new ActivityGroup(group));
    }
  }

  public List<ActivityGroup> getGroups() {
    return groups;
  }

  public static class ActivityGroup {
    private final String title;
    private final List<SectionItem2> entries;

    ActivityGroup(ActivityStreamGroup group) {
      this.title = group.getTitle();

      Stack<SectionItem2> matchedItems = new Stack<>();
      // Sorting a copy leaves the source group's own item list in its original order.
      List<ActivityStreamItem> sortedItems = new ArrayList<>(group.getItems());

      // Collections.sort is stable, so items with equal ordinals keep the order the group returned
      // them in.
      Collections.sort(sortedItems, (ActivityStreamItem o1, ActivityStreamItem o2) -> o1.getOrdinal() - o2.getOrdinal());

      // consecutive items with the same title are merged into one section
      for (ActivityStreamItem item: sortedItems) {
        String title = item.getActivityModel().getTitle();
        String color = item.getActivityModel().getColorRaw();
        // Only the top of the stack is compared, so just neighbours merge: titles A, A, B, A give
        // three sections A(2), B(1), A(1). TextUtils.equals counts two null titles as equal, so
        // adjacent untitled items merge too.
        if (!matchedItems.empty() && TextUtils.equals(matchedItems.peek().title, title)) {
          matchedItems.peek().addItem(item);
        } else {
          // The section's color comes from the first item of a run; colors on later items of the
          // same run are never read.
          SectionItem2 sectionItem = new SectionItem2(title, color);
          sectionItem.addItem(item);
          matchedItems.push(sectionItem);
        }
      }
      // Copying a Stack iterates from bottom to top, so entries come out in push order, which is
      // ordinal order.
      entries = new ArrayList<>(matchedItems);
    }

    public List<SectionItem2> getEntries() {
      return entries;
    }
  }

  public static class SectionItem2 {
    private final List<ActivityStreamItem> items = new ArrayList<>();
    private final String title;
    private final String color;

    SectionItem2(String title2, String color) {
      this.title = title2;
      this.color = color;
    }

    /**
     * Re-sorting after every add keeps items in ordinal order even if they arrive unsorted.
     */
    public void addItem(ActivityStreamItem item) {
      items.add(item);
      Collections.sort(items, (ActivityStreamItem o1, ActivityStreamItem o2) -> o1.getOrdinal() - o2.getOrdinal());

    }

    /**
     * Builds a fresh list on each call, so changing the returned list does not alter the section.
     */
    public List<ActivityModel> getActivityModels() {
      List<ActivityModel> items1 = new ArrayList<>();
      for (ActivityStreamItem item: items) {
        items1.add(item.getActivityModel());
      }
      return items1;
    }

    public int getColor() {
      // Color.LTGRAY is handed to ColorParser as the fallback for the stored raw color string.
      return ColorParser.parseColor(this.color, Color.LTGRAY);
    }

    public String getTitle3() {
      return title;
    }

  }
}
