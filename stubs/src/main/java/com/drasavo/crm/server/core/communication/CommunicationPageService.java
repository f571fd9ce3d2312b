// Stand-in for the host platform's CommunicationPageService: the communication table pages, built on one base query over the communications.
package com.drasavo.crm.server.core.communication;

import com.drasavo.crm.server.core.persistence.query.AbstractTablePageBaseQuery;
import com.drasavo.crm.shared.core.communication.AbstractCommunicationTablePageParam;
import com.drasavo.crm.shared.core.communication.CommunicationTablePageData;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.service.AbstractService;

public class CommunicationPageService extends AbstractService {

  /**
   * The base query of the communication pages; subclasses may return their own.
   */
  protected CommunicationTablePageBaseQuery execCreateCommunicationBaseQuery(AbstractCommunicationTablePageParam param) {
    return new CommunicationTablePageBaseQuery(param);
  }

  public static class CommunicationTablePageBaseQuery extends AbstractTablePageBaseQuery<CommunicationTablePageData> {
    private final AbstractCommunicationTablePageParam m_param;
    private final CommunicationBuilderParts.ICommunicationEntityPart m_root;

    public CommunicationTablePageBaseQuery(AbstractCommunicationTablePageParam param) {
      m_param = param;
      m_root = getBuilder().newRootEntityPart(CommunicationBuilderParts.ICommunicationEntityPart.class);
    }

    public AbstractCommunicationTablePageParam getParam() {
      return m_param;
    }

    @Override
    public CommunicationBuilderParts.ICommunicationEntityPart getRootEntityPart() {
      return m_root;
    }

    public BsiCommunication_aliased getCommunication() {
      return m_root.getCommunication();
    }

    @Override
    public IContribution createQueryContribution() throws ProcessingException {
      BsiCommunication_aliased c = getCommunication();
      return QL.contribution()
          .select(QL.col(c.key, "communicationKey"), QL.col(c.subject, "subject"), QL.col(c.evtStart, "startDate"), QL.col(c.channelUid, "channel"), QL.col(c.statusUid, "status"),
              QL.col(c.companyKey, "company"), QL.col(c.personKey, "person"), QL.col(c.responsibleUserKey, "responsible"))
          .from(c.TABLE);
    }
  }
}
