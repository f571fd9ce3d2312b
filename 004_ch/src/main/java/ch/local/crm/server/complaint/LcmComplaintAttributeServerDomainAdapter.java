/*
 * Binds complaint attributes to storage for the generic attribute adapter base. It supplies the
 * attribute code type, the complaint entity that owns attributes, the entity class for
 * multi-valued rows, and the way one list row key is built. Each override returns a fixed class, a
 * looked-up code type or a new key.
 */
package ch.local.crm.server.complaint;

import ch.local.crm.server.persistence.orm.BsiXComplaint;
import ch.local.crm.shared.complaint.LcmComplaintAttributeCodeType;
import ch.local.crm.shared.complaint.LcmComplaintKey;
import ch.local.crm.shared.complaint.LcmComplaintListKey;

import com.drasavo.crm.server.core.configuration.attribute.AbstractAttributeServerDomainAdapter;
import com.drasavo.crm.server.core.configuration.attribute.IBsiList;
import com.drasavo.crm.shared.core.configuration.attribute.IAttributeCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.AttributeValueKey;

import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.shared.services.common.code.CODES;

public class LcmComplaintAttributeServerDomainAdapter extends AbstractAttributeServerDomainAdapter<LcmComplaintKey, LcmComplaintListKey> {
  @Override
  public IAttributeCodeType getAttributeCodeType() {
    // The code type is fetched through CODES on every call rather than kept in a field.
    return CODES.getCodeType(LcmComplaintAttributeCodeType.class);
  }

  @Override
  public Class<? extends IPersistenceEntity<LcmComplaintKey>> getOwnerEntity() {
    return BsiXComplaint.class;
  }

  @Override
  public Class<? extends IBsiList<LcmComplaintKey, ? extends IPersistenceEntity<LcmComplaintKey>, LcmComplaintListKey>> getMultiValueEntity() {
    // The returned class is declared as an IBsiList over complaint keys and LcmComplaintListKey.
    // IBsiXComplaintList extends that same list type.
    return BsiXComplaintList.class;
  }

  @Override
  protected LcmComplaintListKey createMultiValueKey(LcmComplaintKey domainKey, Uid attributeUid, AttributeValueKey attributeValueKey) {
    return LcmComplaintListKey.createEx(domainKey, attributeUid, attributeValueKey);
  }
}
