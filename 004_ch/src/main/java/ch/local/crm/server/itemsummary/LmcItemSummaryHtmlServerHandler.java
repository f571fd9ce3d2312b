/*
 * Customizes the core HTML item summary handler. Loading data is passed straight to the base
 * class. Placeholder collection takes the base class's map and adds a custom-variable entry for
 * every attribute that has no column. Only the one named "User Language" gets a value, the session
 * locale's language. Rebuilding runtime data prepares SQL only for attributes that do have a
 * column.
 */
package ch.local.crm.server.itemsummary;

import ch.local.crm.server.ServerSession;

import com.drasavo.crm.server.core.itemsummary.ItemSummaryServerUtility;
import com.drasavo.crm.server.core.itemsummary.handler.ItemSummaryHtmlServerHandler;
import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import com.drasavo.crm.shared.core.common.CustomColumnUtility;
import com.drasavo.crm.shared.core.domain.IDomainKey;
import com.drasavo.crm.shared.core.itemsummary.ItemSummaryDescriptor;
import com.drasavo.crm.shared.core.itemsummary.ItemSummaryFieldData;
import com.drasavo.crm.shared.core.itemsummary.html.ItemSummaryHtmlFieldDescriptor;
import com.drasavo.crm.shared.core.itemsummary.html.ItemSummaryHtmlFieldDescriptor.ItemSummaryHtmlAttributeDescriptor;
import com.drasavo.crm.shared.core.report.PlaceholderValue;
import com.drasavo.crm.shared.core.report.ReportingPlaceholderType;
import com.drasavo.crm.shared.core.report.placeholder.PlaceholderDescription;

import java.util.Map;

import org.eclipse.scout.commons.CompareUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.model.EntityPath;
import org.eclipse.scout.rt.shared.data.model.IDataModel;

public class LmcItemSummaryHtmlServerHandler extends ItemSummaryHtmlServerHandler {

  @Override
  public ItemSummaryFieldData loadData(ItemSummaryHtmlFieldDescriptor fieldDescriptor, IDomainKey domainKey, Object existingFieldData) throws ProcessingException {
    // Adds nothing; the base handler does all the loading.
    return super.loadData(fieldDescriptor, domainKey, existingFieldData);
  }

  @Override
  protected Map<PlaceholderDescription, PlaceholderValue> collectPlaceholders(ItemSummaryHtmlFieldDescriptor fieldDescriptor, Object[] dataRow, IDomainKey domainKey) throws ProcessingException {
    // The entries added below go into this same map, which is then returned.
    Map<PlaceholderDescription, PlaceholderValue> result = super.collectPlaceholders(fieldDescriptor, dataRow, domainKey);

    // attributes without a column are custom variables; only "User Language" gets a value here
    for (ItemSummaryHtmlAttributeDescriptor htmlAttribute : fieldDescriptor.getAttributeList()) {
      // Attributes that have a column are left to the base class; only column-less ones are
      // handled here.
      if (htmlAttribute.getColDesc() == null) {

        // Any other placeholder name keeps this null, so its entry is still put into the map but
        // with a null value.
        PlaceholderValue pv = null;

        if (CompareUtility.equals(htmlAttribute.getPlaceholderName(), "User Language")) {
          // The language code comes from the server session's locale, e.g. a German locale yields
          // "de".
          pv = new PlaceholderValue(ServerSession.get().getLocale().getLanguage());
        }

        PlaceholderDescription pd = new PlaceholderDescription(htmlAttribute.getPlaceholderName(), ReportingPlaceholderType.CustomVariable);
        result.put(pd, pv);
      }
    }
    return result;
  }

  /**
   * Attributes without a column descriptor are skipped, since they have no SQL to build.
   */
  public void rebuildRuntimeData(ItemSummaryDescriptor descriptor, IDataModel dataModel, EntityPath rootEntityPath, Map<String, Integer> columnIndexMap, CustomColumnDescriptor globalColDesc, ItemSummaryHtmlFieldDescriptor fieldDescriptor) throws ProcessingException {
    for (ItemSummaryHtmlAttributeDescriptor htmlAttributeDescriptor : fieldDescriptor.getAttributeList()) {
      if (htmlAttributeDescriptor.getColDesc() != null) {
        // The column descriptor goes through validateAndMigrate against the data model and root
        // path before SQL is built from it.
        CustomColumnUtility.validateAndMigrate(dataModel, htmlAttributeDescriptor.getColDesc(), rootEntityPath);
        ItemSummaryServerUtility.buildSqlForAttribute(descriptor, htmlAttributeDescriptor, columnIndexMap, globalColDesc);
      }
    }
  }

}
