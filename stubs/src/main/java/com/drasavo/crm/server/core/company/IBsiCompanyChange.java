// Stand-in for the host platform's IBsiCompanyChange: the mapped properties of a change (history entry) of a company: what changed, by whom, when.
package com.drasavo.crm.server.core.company;

import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.user.UserKey;
import java.util.Date;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;

@MetaEntity(superClass = AbstractPersistenceEntityWithSingleKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
public interface IBsiCompanyChange extends IPersistenceEntity<Long> {

  Long getKey();

  void setKey(Long key);

  CompanyKey getItemKey();

  void setItemKey(CompanyKey itemKey);

  Uid getChangeUid();

  void setChangeUid(Uid changeUid);

  UserKey getChangeUserKey();

  void setChangeUserKey(UserKey changeUserKey);

  Date getEvtChange();

  void setEvtChange(Date evtChange);

  boolean isCompleteFormdata();

  void setCompleteFormdata(boolean completeFormdata);
}
