// Stand-in for the host platform's IBsiAction: the mapped properties of a marketing action.
package com.drasavo.crm.server.core.marketing.action;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.marketing.action.ActionKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.marketing.campaign.CampaignKey;

import java.util.Date;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;

@MetaEntity(superClass = AbstractPersistenceEntityWithSingleKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
public interface IBsiAction extends IPersistenceEntity<ActionKey> {

  ActionKey getKey();

  void setKey(ActionKey key);

  String getDisplayName();

  void setDisplayName(String displayName);

  CampaignKey getCampaignKey();

  void setCampaignKey(CampaignKey campaignKey);

  Uid getStatusUid();

  void setStatusUid(Uid statusUid);

  Uid getTargetGroupTypeUid();

  void setTargetGroupTypeUid(Uid targetGroupTypeUid);

  Date getEvtStart();

  void setEvtStart(Date evtStart);

  Date getEvtEnd();

  void setEvtEnd(Date evtEnd);
}
