// Stand-in for the host platform's ItemSummaryHtmlServerHandler: renders an html item summary field by filling the ${name} placeholders of its template from the attributes.
package com.drasavo.crm.server.core.itemsummary.handler;

import com.drasavo.crm.shared.core.domain.IDomainKey;
import com.drasavo.crm.shared.core.itemsummary.ItemSummaryFieldData;
import com.drasavo.crm.shared.core.itemsummary.html.ItemSummaryHtmlFieldDescriptor;
import com.drasavo.crm.shared.core.itemsummary.html.ItemSummaryHtmlFieldDescriptor.ItemSummaryHtmlAttributeDescriptor;
import com.drasavo.crm.shared.core.report.PlaceholderValue;
import com.drasavo.crm.shared.core.report.ReportingPlaceholderType;
import com.drasavo.crm.shared.core.report.placeholder.PlaceholderDescription;

import java.util.LinkedHashMap;
import java.util.Map;

import org.eclipse.scout.commons.exception.ProcessingException;

public class ItemSummaryHtmlServerHandler {

  /**
   * Fills the template with the placeholders; the data row is the one of existing field data, else empty.
   */
  public ItemSummaryFieldData loadData(ItemSummaryHtmlFieldDescriptor fieldDescriptor, IDomainKey domainKey, Object existingFieldData) throws ProcessingException {
    Object[] dataRow = existingFieldData instanceof ItemSummaryFieldData ? ((ItemSummaryFieldData) existingFieldData).getDataRow() : new Object[fieldDescriptor.getAttributeList().size()];
    String html = fieldDescriptor.getHtml() != null ? fieldDescriptor.getHtml() : "";
    for (Map.Entry<PlaceholderDescription, PlaceholderValue> e : collectPlaceholders(fieldDescriptor, dataRow, domainKey).entrySet()) {
      String value = e.getValue() != null && e.getValue().getValue() != null ? e.getValue().getValue() : "";
      html = html.replace("${" + e.getKey().getName() + "}", value);
    }
    return new ItemSummaryFieldData(dataRow, html);
  }

  /**
   * The attributes with a column, in order, take the values of the data row.
   */
  protected Map<PlaceholderDescription, PlaceholderValue> collectPlaceholders(ItemSummaryHtmlFieldDescriptor fieldDescriptor, Object[] dataRow, IDomainKey domainKey) throws ProcessingException {
    Map<PlaceholderDescription, PlaceholderValue> result = new LinkedHashMap<PlaceholderDescription, PlaceholderValue>();
    int index = 0;
    for (ItemSummaryHtmlAttributeDescriptor attribute : fieldDescriptor.getAttributeList()) {
      if (attribute.getColDesc() != null) {
        Object value = dataRow != null && index < dataRow.length ? dataRow[index] : null;
        index++;
        result.put(new PlaceholderDescription(attribute.getPlaceholderName(), ReportingPlaceholderType.CustomVariable), new PlaceholderValue(value != null ? value.toString() : null));
      }
    }
    return result;
  }
}
