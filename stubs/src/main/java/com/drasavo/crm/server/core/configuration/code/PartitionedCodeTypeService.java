// Stand-in for the host platform's partitioned code type service: this server has one partition, so the code types are those of CODES.
package com.drasavo.crm.server.core.configuration.code;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.services.common.code.CODES;
import org.eclipse.scout.rt.shared.services.common.code.ICode;
import org.eclipse.scout.rt.shared.services.common.code.ICodeType;
import org.eclipse.scout.service.AbstractService;

import com.drasavo.crm.shared.core.configuration.code.IPartitionedCodeTypeService;
import com.drasavo.crm.shared.core.configuration.code.Uid;

public class PartitionedCodeTypeService extends AbstractService implements IPartitionedCodeTypeService {

  @Override
  @SuppressWarnings({"unchecked", "rawtypes"})
  public List<Uid> getAllChildrenOrderedBySiblings(Class<? extends ICodeType> codeType, Uid parentUid) {
    ICodeType<Uid> t = (ICodeType<Uid>) CODES.getCodeType((Class) codeType);
    List<Uid> result = new ArrayList<Uid>();
    if (parentUid == null) {
      for (ICode<Uid> c : t.getCodes()) {
        add(result, c);
      }
      return result;
    }
    ICode<Uid> parent = t.getCode(parentUid);
    if (parent != null) {
      for (ICode<Uid> c : parent.getChildCodes()) {
        add(result, c);
      }
    }
    return result;
  }

  private static void add(List<Uid> result, ICode<Uid> c) {
    result.add(c.getId());
    for (ICode<Uid> child : c.getChildCodes()) {
      add(result, child);
    }
  }
}
