// Stand-in for the host platform's CommunicationBuilderParts: query builder parts of the communication entity (the communication table and its keyword search).
package com.drasavo.crm.server.core.communication;

import com.drasavo.crm.server.core.common.qb.AbstractColumnPartByField;
import com.drasavo.crm.server.core.common.qb.AbstractEntityPart;
import com.drasavo.crm.server.core.common.qb.IEntityPart;
import com.drasavo.crm.server.core.common.qb.IQueryBuilder;
import com.drasavo.crm.shared.core.communication.CommunicationDataModelItems;
import com.drasavo.crm.shared.core.communication.CommunicationSearchFormData;

public final class CommunicationBuilderParts {

  private CommunicationBuilderParts() {
  }

  public static interface ICommunicationEntityPart extends IEntityPart {

    BsiCommunication_aliased getCommunication();
  }

  public static abstract class AbstractCommunicationEntityPart<PARENT extends IEntityPart> extends AbstractEntityPart<PARENT> implements ICommunicationEntityPart {
    private final BsiCommunication_aliased m_communication;

    protected AbstractCommunicationEntityPart(IQueryBuilder builder, PARENT parent) {
      super(builder, parent);
      m_communication = new BsiCommunication_aliased(getBuilder().newAlias("com"));
    }

    @Override
    public BsiCommunication_aliased getCommunication() {
      return m_communication;
    }

    @Override
    protected CharSequence tableClause() {
      return getCommunication().TABLE;
    }

    @Override
    public String getPrimaryAttribute() {
      return getCommunication().key;
    }
  }

  /**
   * The communication as root of a query.
   */
  public static class CommunicationEntityPart extends AbstractCommunicationEntityPart<IEntityPart> {

    public CommunicationEntityPart(IQueryBuilder builder, CommunicationDataModelItems.CommunicationEntity entity) {
      super(builder, null);
    }
  }

  /**
   * The keywords of the communication search: communications whose text contains them.
   */
  public static class CommunicationKeywordsFieldPart extends AbstractColumnPartByField<ICommunicationEntityPart, CommunicationSearchFormData.Keywords> {

    public CommunicationKeywordsFieldPart(ICommunicationEntityPart parent, CommunicationSearchFormData.Keywords data) {
      super(parent, data, 1);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getCommunication().textLob;
    }
  }
}
