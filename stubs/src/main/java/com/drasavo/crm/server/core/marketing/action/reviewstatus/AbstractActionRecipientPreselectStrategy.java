// Stand-in for the host platform's AbstractActionRecipientPreselectStrategy: adds the candidates the recipient searches of a marketing action find as preselected recipients.
package com.drasavo.crm.server.core.marketing.action.reviewstatus;

import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.marketing.action.BsiAction;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.common.CoreUtility;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.marketing.action.ActionKey;
import com.drasavo.crm.shared.core.marketing.action.ActionReviewStatusCodeType;
import com.drasavo.crm.shared.core.marketing.action.ActionSearchKey;
import com.drasavo.crm.shared.core.person.PersonKey;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;

import org.eclipse.scout.commons.TypeCastUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.persistence.HQuery;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.SERVICES;

/**
 * For each search (BsiActionSearch of the action) the query of createPreselectQuery gives the candidates (person key,
 * company key, role uid[, relevance]); selectCandidates chooses among them; each chosen one becomes a recipient in
 * state preselected. Then the addresses of the action's recipients are computed.
 */
public abstract class AbstractActionRecipientPreselectStrategy {
  private final ActionKey m_actionKey;
  private final Uid m_targetGroupTypeUid;

  protected AbstractActionRecipientPreselectStrategy(ActionKey actionKey, Uid targetGroupTypeUid) {
    m_actionKey = actionKey;
    m_targetGroupTypeUid = targetGroupTypeUid;
  }

  public ActionKey getActionKey() {
    return m_actionKey;
  }

  public Uid getTargetGroupTypeUid() {
    return m_targetGroupTypeUid;
  }

  protected abstract HQuery<Object[]> createPreselectQuery(AbstractFormData actionAssignSearchFormData) throws ProcessingException;

  public void preselect(ActionSearchKey[] actionSearchKeys) throws ProcessingException {
    if (actionSearchKeys == null) {
      return;
    }
    for (ActionSearchKey searchKey : actionSearchKeys) {
      BsiActionSearch search = JPA.get(BsiActionSearch.class, searchKey);
      if (search == null) {
        continue;
      }
      AbstractFormData searchFormData = CoreUtility.convertToObject(search.getSearchData(), AbstractFormData.class);
      List<ActionRecipientCandidate> candidates = new ArrayList<ActionRecipientCandidate>();
      for (Object[] row : createPreselectQuery(searchFormData).list()) {
        candidates.add(createCandidate(row));
      }
      for (ActionRecipientCandidate c : selectCandidates(candidates)) {
        BsiActionRecipient recipient = ServerDomainRegistry.newJPAEntity(BsiActionRecipient.class);
        recipient.setActionKey(m_actionKey);
        recipient.setPersonKey(c.getPersonKey());
        recipient.setCompanyKey(c.getCompanyKey());
        recipient.setRoleUid(c.getRoleUid());
        BsiActionRecipientHistory.changeStatus(recipient, ActionReviewStatusCodeType.PreselectedCode.UID, AbstractCoreServerSession.get().getUserKey());
      }
      // a later search must see the recipients of this one
      JPA.flush();
    }
    SERVICES.getService(IReviewStatusSupportService.class).recomputeAddressesOfAction(JPA.get(BsiAction.class, m_actionKey));
  }

  protected ActionRecipientCandidate createCandidate(Object[] row) {
    return new ActionRecipientCandidate(row);
  }

  /**
   * The candidates that become recipients (default: all, each once).
   */
  protected List<ActionRecipientCandidate> selectCandidates(List<ActionRecipientCandidate> candidates) {
    List<ActionRecipientCandidate> result = new ArrayList<ActionRecipientCandidate>();
    for (ActionRecipientCandidate c : candidates) {
      if (!result.contains(c)) {
        result.add(c);
      }
    }
    return result;
  }

  /**
   * Of the candidates with the same group key only the greatest by the comparator (the first of equal ones).
   */
  protected List<ActionRecipientCandidate> selectBestPerGroup(List<ActionRecipientCandidate> candidates, Function<ActionRecipientCandidate, Object> groupKey,
      Comparator<ActionRecipientCandidate> comparator) {
    Map<Object, ActionRecipientCandidate> best = new LinkedHashMap<Object, ActionRecipientCandidate>();
    for (ActionRecipientCandidate c : candidates) {
      ActionRecipientCandidate old = best.get(groupKey.apply(c));
      if (old == null || comparator.compare(c, old) > 0) {
        best.put(groupKey.apply(c), c);
      }
    }
    return new ArrayList<ActionRecipientCandidate>(best.values());
  }

  /**
   * Compares two values, null before any value.
   */
  protected <T extends Comparable<T>> int compareTo(T a, T b) {
    if (a == null || b == null) {
      return a == null ? (b == null ? 0 : -1) : 1;
    }
    return a.compareTo(b);
  }

  /**
   * A row of the preselect query.
   */
  public static class ActionRecipientCandidate {
    private final PersonKey m_personKey;
    private final CompanyKey m_companyKey;
    private final Uid m_roleUid;
    private final Long m_relevance;

    protected ActionRecipientCandidate(Object[] row) {
      m_personKey = PersonKey.create(TypeCastUtility.castValue(row[0], Long.class));
      m_companyKey = CompanyKey.create(TypeCastUtility.castValue(row[1], Long.class));
      m_roleUid = Uid.create(TypeCastUtility.castValue(row[2], Long.class));
      m_relevance = row.length > 3 ? TypeCastUtility.castValue(row[3], Long.class) : null;
    }

    public PersonKey getPersonKey() {
      return m_personKey;
    }

    public CompanyKey getCompanyKey() {
      return m_companyKey;
    }

    public Uid getRoleUid() {
      return m_roleUid;
    }

    public Long getRelevance() {
      return m_relevance;
    }

    @Override
    public boolean equals(Object o) {
      if (!(o instanceof ActionRecipientCandidate)) {
        return false;
      }
      ActionRecipientCandidate c = (ActionRecipientCandidate) o;
      return Objects.equals(m_personKey, c.m_personKey) && Objects.equals(m_companyKey, c.m_companyKey) && Objects.equals(m_roleUid, c.m_roleUid);
    }

    @Override
    public int hashCode() {
      return Objects.hash(m_personKey, m_companyKey, m_roleUid);
    }
  }
}
