// Stand-in for the host platform's DefaultReactionLookupService: the predefined reactions are the reaction codes (BSI_UC_REACTION) with their code texts; a row's parent key is the reaction's group (GROUP_UID).
package com.drasavo.crm.server.core.marketing.action;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.services.lookup.CodeLookupCall;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;
import org.eclipse.scout.rt.shared.services.lookup.LookupRow;

import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.persistence.lookup.AbstractCoreLookupService;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.marketing.action.CommunicationReactionAttributeCodeType;
import com.drasavo.crm.shared.core.marketing.action.IDefaultReactionLookupService;

public class DefaultReactionLookupService extends AbstractCoreLookupService implements IDefaultReactionLookupService {

  @Override
  public LookupRow[] getDataByAll(LookupCall call) throws ProcessingException {
    List<LookupRow> rows = new ArrayList<LookupRow>();
    for (Object[] r : JPA.createSQL92Query(Object[].class, QL.select("r.key", "r.groupUid").from("BsiUcReaction AS r").orderBy("r.key")).list()) {
      LookupRow row = new LookupRow(r[0], text((Uid) r[0]));
      row.setParentKey(r[1]);
      rows.add(row);
    }
    return rows.toArray(LookupRow.EMPTY_ARRAY);
  }

  @Override
  public LookupRow[] getDataByKey(LookupCall call) throws ProcessingException {
    if (!(call.getKey() instanceof Uid)) {
      return LookupRow.EMPTY_ARRAY;
    }
    return new LookupRow[]{new LookupRow(call.getKey(), text((Uid) call.getKey()))};
  }

  @Override
  public LookupRow[] getDataByText(LookupCall call) throws ProcessingException {
    List<LookupRow> rows = new ArrayList<LookupRow>();
    String text = call.getText() == null ? "" : call.getText().replace("*", "").toLowerCase();
    for (LookupRow r : getDataByAll(call)) {
      if (r.getText() != null && r.getText().toLowerCase().contains(text)) {
        rows.add(r);
      }
    }
    return rows.toArray(LookupRow.EMPTY_ARRAY);
  }

  private static String text(Uid reactionUid) {
    CodeLookupCall c = new CodeLookupCall(CommunicationReactionAttributeCodeType.class);
    c.setKey(reactionUid);
    LookupRow[] rows = c.getDataByKey();
    return rows.length > 0 ? rows[0].getText() : String.valueOf(reactionUid.unwrap());
  }
}
