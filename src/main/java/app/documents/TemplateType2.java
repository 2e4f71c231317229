package app.documents;

import android.text.TextUtils;

/**
 * Enumeration for template types with string view.
 */
public enum TemplateType2 {

  DUMMY(""),
  MASTER_DETAIL("Template-MasterDetail"),
  TEMPLATE_MAP("Template-Map"),
  TEMPLATE_CUSTOM_MAP("Template-Custom-Map"),
  TEMPLATE_URL("Template-Browser"),
  TEMPLATE_CALENDAR("Template-Calendar"),
  TEMPLATE_CALENDAR2("Template-Calendar2"),
  TEMPLATE_LIST("Template-List"),
  TEMPLATE_FORM("Template-Form"),
  TEMPLATE_SEARCH("Template-Search"),
  TEMPLATE_CHART("Template-Chart"),
  TEMPLATE_DATA_VISUALIZATION("Template-DataVisualization"),
  TEMPLATE_PARAMETER("Template-Parameter");

  private final String name;

  TemplateType2(String templateName) {
    name = templateName;
  }

  /**
   * Returns {@link TemplateType2 } by given template label. In case of unknown label returns
   * {@link #DUMMY}
   *
   * @param label - template type label in string format
   * @return - {@link TemplateType2 }
   */
  public static TemplateType2 fromLabel(String label) {
    // Null and empty labels both map to DUMMY without scanning the values.
    if (TextUtils.isEmpty(label)) {
      return DUMMY;
    }
    // Linear scan with an exact, case-sensitive match. A label with different casing or extra
    // spaces falls through to DUMMY.
    for(TemplateType2 type : values()) {
      if(type.name.equals(label)) {
        return type;
      }
    }
    return DUMMY;
  }
}
