// Stand-in for the host platform's AttributeUserDefinedCodeLookupService: the codes of the code table below the call's attribute code, by sort code.
package com.drasavo.crm.server.core.configuration.attribute;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;
import org.eclipse.scout.rt.shared.services.lookup.LookupRow;
import org.eclipse.scout.service.AbstractService;

import com.drasavo.crm.server.core.configuration.code.BsiUc_aliased;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.attribute.AttributeUserDefinedCodeLookupCall;
import com.drasavo.crm.shared.core.configuration.attribute.IAttributeUserDefinedCodeLookupService;
import com.drasavo.crm.shared.core.configuration.code.Uid;

public class AttributeUserDefinedCodeLookupService extends AbstractService implements IAttributeUserDefinedCodeLookupService {

  @Override
  public LookupRow[] getDataByKey(LookupCall call) throws ProcessingException {
    return call.getKey() == null ? LookupRow.EMPTY_ARRAY : rows(call, call.getKey(), null);
  }

  /**
   * Codes whose text matches the call's text, * standing for any characters (case-insensitive).
   */
  @Override
  public LookupRow[] getDataByText(LookupCall call) throws ProcessingException {
    String text = call.getText() != null ? call.getText() : "*";
    return rows(call, null, Pattern.compile(Pattern.quote(text).replace("*", "\\E.*\\Q"), Pattern.CASE_INSENSITIVE));
  }

  @Override
  public LookupRow[] getDataByAll(LookupCall call) throws ProcessingException {
    return rows(call, null, null);
  }

  @Override
  public LookupRow[] getDataByRec(LookupCall call) throws ProcessingException {
    return LookupRow.EMPTY_ARRAY;
  }

  private static LookupRow[] rows(LookupCall call, Object key, Pattern text) {
    Uid attributeUid = call instanceof AttributeUserDefinedCodeLookupCall ? ((AttributeUserDefinedCodeLookupCall) call).getAttributeUid() : null;
    if (attributeUid == null) {
      return LookupRow.EMPTY_ARRAY;
    }
    BsiUc_aliased u = new BsiUc_aliased("u");
    CoreBinds b = new CoreBinds();
    List<Object[]> list = b.applyQueryParameters(JPA.createSQL92Query(Object[].class, QL.select(u.key, u.text, u.active).from(u.TABLE).where(
        QL.eq(u.parentUid, b.setObject(attributeUid, Uid.class)),
        key != null ? QL.eq(u.key, b.setObject(key, Uid.class)) : null).orderBy(u.sortcode, u.key))).list();
    List<LookupRow> rows = new ArrayList<LookupRow>();
    for (Object[] r : list) {
      if (text == null || (r[1] != null && text.matcher((String) r[1]).matches())) {
        LookupRow row = new LookupRow(r[0], (String) r[1]);
        row.setParentKey(attributeUid);
        row.setActive(Boolean.TRUE.equals(r[2]));
        rows.add(row);
      }
    }
    return rows.toArray(LookupRow.EMPTY_ARRAY);
  }
}
