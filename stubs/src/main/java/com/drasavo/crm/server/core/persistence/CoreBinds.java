// Stand-in for the host platform's CoreBinds: collects the bind values of one statement and hands out their placeholders.
package com.drasavo.crm.server.core.persistence;

import com.drasavo.crm.shared.core.address.AddressKey;
import com.drasavo.crm.shared.core.address.CityKey;
import com.drasavo.crm.shared.core.common.monitoring.JobRunKey;
import com.drasavo.crm.shared.core.communication.CommunicationKey;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.csvimport.ImportDataKey;
import com.drasavo.crm.shared.core.csvimport.ImportMetaKey;
import com.drasavo.crm.shared.core.document.DocumentKey;
import com.drasavo.crm.shared.core.emailimport.EmailMessageKey;
import com.drasavo.crm.shared.core.interfaces.InterfacesLoadKey;
import com.drasavo.crm.shared.core.itemsummary.ItemSummaryKey;
import com.drasavo.crm.shared.core.marketing.action.ActionKey;
import com.drasavo.crm.shared.core.marketing.campaign.CampaignKey;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.process.pcase.CaseKey;
import com.drasavo.crm.shared.core.process.pcase.CaseStepKey;
import com.drasavo.crm.shared.core.process.serviceline.ServiceLineKey;
import com.drasavo.crm.shared.core.processframe.CaseFrameKey;
import com.drasavo.crm.shared.core.user.UserKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.AttributeValueKey;
import com.drasavo.crm.shared.core.domain.IDomainKey;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import org.eclipse.scout.commons.holders.IHolder;
import org.eclipse.scout.rt.persistence.HQuery;
import org.eclipse.scout.rt.persistence.sql92.Sql92Values;
import org.hibernate.Query;

/**
 * Each set call stores a value together with the class it is bound as and returns the placeholder
 * (":" + name) to write into the statement text. Names are unique in the whole server, so binds of
 * several instances can be merged with {@link #putAll(CoreBinds)}. {@link #applyQueryParameters}
 * sets every bind the query names.
 */
public class CoreBinds implements Serializable {
  private static final long serialVersionUID = 1L;
  private static final AtomicLong SEQ = new AtomicLong();

  /**
   * A bound value and the class it is bound as (keeps the type of a null value).
   */
  public static final class Bind implements Serializable {
    private static final long serialVersionUID = 1L;
    private final Object m_value;
    private final Class<?> m_type;

    public Bind(Object value, Class<?> type) {
      m_value = value;
      m_type = type;
    }

    public Object getValue() {
      return m_value;
    }

    public Class<?> getType() {
      return m_type;
    }
  }

  private final String m_prefix;
  private final Map<String, Bind> m_binds;

  public CoreBinds() {
    this("b");
  }

  public CoreBinds(String prefix) {
    m_prefix = prefix;
    m_binds = new LinkedHashMap<String, Bind>();
  }

  /**
   * Binds over the same bind set as the given binds: a value set through either is in both.
   */
  public CoreBinds(CoreBinds coreBinds) {
    m_prefix = coreBinds.m_prefix;
    m_binds = coreBinds.m_binds;
  }

  public String setObject(Object value, Class<?> type) {
    String name = m_prefix + SEQ.incrementAndGet();
    m_binds.put(name, new Bind(value, type));
    return ":" + name;
  }

  public Map<String, Bind> getBinds() {
    return m_binds;
  }

  public CoreBinds clear() {
    m_binds.clear();
    return this;
  }

  public void putAll(CoreBinds binds) {
    m_binds.putAll(binds.m_binds);
  }

  /**
   * Sets every bind whose name the query uses; keys and uids go in as their numbers.
   */
  public <T> HQuery<T> applyQueryParameters(HQuery<T> query) {
    applyQueryParameters((Query) query);
    return query;
  }

  public Query applyQueryParameters(Query query) {
    for (String name : query.getNamedParameters()) {
      Bind b = m_binds.get(name);
      if (b != null && query instanceof HQuery) {
        ((HQuery<?>) query).setBind(name, b.getValue(), b.getType());
      }
      else if (b != null) {
        Sql92Values.apply(query, name, b.getValue(), b.getType());
      }
    }
    return query;
  }

  /**
   * Binds a list (for IN); the element class is taken from the first element when not given.
   */
  public String setList(Collection<?> values) {
    Class<?> type = (values != null && !values.isEmpty() && values.iterator().next() != null) ? values.iterator().next().getClass() : Long.class;
    return setList(values, type);
  }

  /**
   * Binds the values (an array or several values) as a list, like setList(Collection).
   */
  public String setList(Object... values) {
    return setList(values != null ? java.util.Arrays.asList(values) : null);
  }

  public String setList(Object[] values, Class<?> elementType) {
    return setList(values != null ? java.util.Arrays.asList(values) : null, elementType);
  }

  public String setList(Collection<?> values, Class<?> elementType) {
    return setObject(values != null ? new ArrayList<Object>(values) : new ArrayList<Object>(), elementType);
  }

  public String setDomainKey(IDomainKey key) {
    return setObject(key, key != null ? key.getClass() : Long.class);
  }

  public String setDomainKey(IHolder<? extends IDomainKey> key) {
    return setDomainKey(key.getValue());
  }

  /**
   * Binds the type id of the descriptor.
   */
  public String setDomainKeyDescriptor(IDomainKeyDescriptor descriptor) {
    return setObject(descriptor != null ? descriptor.getKeyId() : null, Long.class);
  }

  public String setTime(Date value) {
    return setObject(value, Date.class);
  }

  /**
   * Builds a text expression: the literal parts of the format are bound as strings, each %s is
   * replaced by the next argument (an expression), all joined with the SQL concatenation ||.
   */
  public String printf(String format, Object... args) {
    StringBuilder sb = new StringBuilder("(");
    int argIndex = 0;
    int pos = 0;
    while (pos <= format.length()) {
      int next = format.indexOf("%s", pos);
      String literal = format.substring(pos, next < 0 ? format.length() : next);
      if (!literal.isEmpty()) {
        sb.append(sb.length() > 1 ? " || " : "").append(setString(literal));
      }
      if (next < 0) {
        break;
      }
      sb.append(sb.length() > 1 ? " || " : "").append(args[argIndex++]);
      pos = next + 2;
    }
    return sb.append(")").toString();
  }

  public String setUid(Uid value) {
    return setObject(value, Uid.class);
  }

  public String setUid(IHolder<Uid> value) {
    return setObject(value.getValue(), Uid.class);
  }

  public String setInteger(Integer value) {
    return setObject(value, Integer.class);
  }

  public String setInteger(IHolder<Integer> value) {
    return setObject(value.getValue(), Integer.class);
  }

  public String setString(String value) {
    return setObject(value, String.class);
  }

  public String setString(IHolder<String> value) {
    return setObject(value.getValue(), String.class);
  }

  public String setBoolean(Boolean value) {
    return setObject(value, Boolean.class);
  }

  public String setBoolean(IHolder<Boolean> value) {
    return setObject(value.getValue(), Boolean.class);
  }

  public String setLong(Long value) {
    return setObject(value, Long.class);
  }

  public String setLong(IHolder<Long> value) {
    return setObject(value.getValue(), Long.class);
  }

  public String setDate(Date value) {
    return setObject(value, Date.class);
  }

  public String setDate(IHolder<Date> value) {
    return setObject(value.getValue(), Date.class);
  }

  public String setBigDecimal(BigDecimal value) {
    return setObject(value, BigDecimal.class);
  }

  public String setBigDecimal(IHolder<BigDecimal> value) {
    return setObject(value.getValue(), BigDecimal.class);
  }

  public String setBigInteger(BigInteger value) {
    return setObject(value, BigInteger.class);
  }

  public String setBigInteger(IHolder<BigInteger> value) {
    return setObject(value.getValue(), BigInteger.class);
  }

  public String setUserKey(UserKey value) {
    return setObject(value, UserKey.class);
  }

  public String setUserKey(IHolder<UserKey> value) {
    return setObject(value.getValue(), UserKey.class);
  }

  public String setCompanyKey(CompanyKey value) {
    return setObject(value, CompanyKey.class);
  }

  public String setCompanyKey(IHolder<CompanyKey> value) {
    return setObject(value.getValue(), CompanyKey.class);
  }

  public String setPersonKey(PersonKey value) {
    return setObject(value, PersonKey.class);
  }

  public String setPersonKey(IHolder<PersonKey> value) {
    return setObject(value.getValue(), PersonKey.class);
  }

  public String setActionKey(ActionKey value) {
    return setObject(value, ActionKey.class);
  }

  public String setActionKey(IHolder<ActionKey> value) {
    return setObject(value.getValue(), ActionKey.class);
  }

  public String setAddressKey(AddressKey value) {
    return setObject(value, AddressKey.class);
  }

  public String setAddressKey(IHolder<AddressKey> value) {
    return setObject(value.getValue(), AddressKey.class);
  }

  public String setCaseKey(CaseKey value) {
    return setObject(value, CaseKey.class);
  }

  public String setCaseKey(IHolder<CaseKey> value) {
    return setObject(value.getValue(), CaseKey.class);
  }

  public String setCaseStepKey(CaseStepKey value) {
    return setObject(value, CaseStepKey.class);
  }

  public String setCaseStepKey(IHolder<CaseStepKey> value) {
    return setObject(value.getValue(), CaseStepKey.class);
  }

  public String setCityKey(CityKey value) {
    return setObject(value, CityKey.class);
  }

  public String setCityKey(IHolder<CityKey> value) {
    return setObject(value.getValue(), CityKey.class);
  }

  public String setImportMetaKey(ImportMetaKey value) {
    return setObject(value, ImportMetaKey.class);
  }

  public String setImportMetaKey(IHolder<ImportMetaKey> value) {
    return setObject(value.getValue(), ImportMetaKey.class);
  }

  public String setCaseFrameKey(CaseFrameKey value) {
    return setObject(value, CaseFrameKey.class);
  }

  public String setCaseFrameKey(IHolder<CaseFrameKey> value) {
    return setObject(value.getValue(), CaseFrameKey.class);
  }

  public String setCommunicationKey(CommunicationKey value) {
    return setObject(value, CommunicationKey.class);
  }

  public String setCommunicationKey(IHolder<CommunicationKey> value) {
    return setObject(value.getValue(), CommunicationKey.class);
  }

  public String setInterfacesLoadKey(InterfacesLoadKey value) {
    return setObject(value, InterfacesLoadKey.class);
  }

  public String setInterfacesLoadKey(IHolder<InterfacesLoadKey> value) {
    return setObject(value.getValue(), InterfacesLoadKey.class);
  }

  public String setJobRunKey(JobRunKey value) {
    return setObject(value, JobRunKey.class);
  }

  public String setJobRunKey(IHolder<JobRunKey> value) {
    return setObject(value.getValue(), JobRunKey.class);
  }

  public String setImportDataKey(ImportDataKey value) {
    return setObject(value, ImportDataKey.class);
  }

  public String setImportDataKey(IHolder<ImportDataKey> value) {
    return setObject(value.getValue(), ImportDataKey.class);
  }

  public String setItemSummaryKey(ItemSummaryKey value) {
    return setObject(value, ItemSummaryKey.class);
  }

  public String setItemSummaryKey(IHolder<ItemSummaryKey> value) {
    return setObject(value.getValue(), ItemSummaryKey.class);
  }

  public String setEmailMessageKey(EmailMessageKey value) {
    return setObject(value, EmailMessageKey.class);
  }

  public String setEmailMessageKey(IHolder<EmailMessageKey> value) {
    return setObject(value.getValue(), EmailMessageKey.class);
  }

  public String setAttributeValueKey(AttributeValueKey value) {
    return setObject(value, AttributeValueKey.class);
  }

  public String setAttributeValueKey(IHolder<AttributeValueKey> value) {
    return setObject(value.getValue(), AttributeValueKey.class);
  }

  public String setServiceLineKey(ServiceLineKey value) {
    return setObject(value, ServiceLineKey.class);
  }

  public String setServiceLineKey(IHolder<ServiceLineKey> value) {
    return setObject(value.getValue(), ServiceLineKey.class);
  }

  public String setDocumentKey(DocumentKey value) {
    return setObject(value, DocumentKey.class);
  }

  public String setDocumentKey(IHolder<DocumentKey> value) {
    return setObject(value.getValue(), DocumentKey.class);
  }

  public String setCampaignKey(CampaignKey value) {
    return setObject(value, CampaignKey.class);
  }

  public String setCampaignKey(IHolder<CampaignKey> value) {
    return setObject(value.getValue(), CampaignKey.class);
  }
}
