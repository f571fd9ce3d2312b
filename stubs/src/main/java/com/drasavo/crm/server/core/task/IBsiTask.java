// Stand-in for the host platform's IBsiTask: the mapped properties of a task.
package com.drasavo.crm.server.core.task;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.task.TaskKey;
import com.drasavo.crm.shared.core.user.UserKey;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;

@MetaEntity(superClass = AbstractPersistenceEntityWithSingleKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
public interface IBsiTask extends IPersistenceEntity<TaskKey> {

  TaskKey getKey();

  void setKey(TaskKey key);

  CompanyKey getCompanyKey();

  void setCompanyKey(CompanyKey companyKey);

  UserKey getResponsibleUserKey();

  void setResponsibleUserKey(UserKey responsibleUserKey);

  String getTextLob();

  void setTextLob(String textLob);
}
