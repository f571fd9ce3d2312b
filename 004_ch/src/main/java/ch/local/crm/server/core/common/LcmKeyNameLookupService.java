/*
 * Answers lookups that map domain key ids to descriptor names for LcmKeyNameLookupCall, and
 * returns an empty array for any other call type. getCandidates picks the descriptors to search.
 * It gives every registered descriptor when the call carries no domain key descriptor, or one of
 * three fixed static lists chosen by that descriptor's type. A by-key lookup returns at most one
 * row. A by-text lookup filters the candidates through isValid with a case-insensitive substring
 * match. A by-all lookup first tries an exact match on a Long key and falls back to the text
 * filter.
 */
package ch.local.crm.server.core.common;

import ch.local.crm.shared.common.ILcmKeyNameLookupService;
import ch.local.crm.shared.common.LcmKeyNameLookupCall;
import ch.local.crm.shared.novis.LcmNovisAdStarActionKeyDescriptor;
import ch.local.crm.shared.novis.LcmNovisInvoiceActionHistoryKeyDescriptor;
import ch.local.crm.shared.novis.LcmNovisListTypeActionKeyDescriptor;
import ch.local.crm.shared.novis.LcmNovisListingActionHistoryKeyDescriptor;
import ch.local.crm.shared.novis.LcmNovisOverdueBlockActionKeyDescriptor;
import ch.local.crm.shared.novis.LcmNovisProductActionHistoryKeyDescriptor;
import ch.local.crm.shared.novis.LcmNovisPurgeProductActionKeyDescriptor;
import ch.local.crm.shared.novis.LcmNovisReverseInvoiceActionKeyDescriptor;
import ch.local.crm.shared.novis.LcmNovisSendInvoiceKeyDescriptor;

import com.drasavo.crm.server.core.persistence.lookup.AbstractCoreLookupService;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainRootKey;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;
import org.eclipse.scout.rt.shared.services.lookup.LookupRow;

public class LcmKeyNameLookupService extends AbstractCoreLookupService implements ILcmKeyNameLookupService {
  /**
   * Candidates for listing action history descriptors; the double-brace initializer creates an
   * anonymous ArrayList subclass, which is why it declares serialVersionUID.
   */
  private final static List<IDomainKeyDescriptor> m_listingList = new ArrayList<IDomainKeyDescriptor>() {
    private static final long serialVersionUID = 1L;

    {
      add(LcmNovisAdStarActionKeyDescriptor.INSTANCE);
      add(LcmNovisListTypeActionKeyDescriptor.INSTANCE);
    }
  };
  /**
   * Candidates for invoice action history descriptors, three entries in this order.
   */
  private final static List<IDomainKeyDescriptor> m_invoiceList = new ArrayList<IDomainKeyDescriptor>() {
    private static final long serialVersionUID = 1L;

    {
      add(LcmNovisOverdueBlockActionKeyDescriptor.INSTANCE);
      add(LcmNovisSendInvoiceKeyDescriptor.INSTANCE);
      add(LcmNovisReverseInvoiceActionKeyDescriptor.INSTANCE);
    }
  };
  /**
   * Candidates for product action history descriptors, a single entry.
   */
  private final static List<IDomainKeyDescriptor> m_productList = new ArrayList<IDomainKeyDescriptor>() {
    private static final long serialVersionUID = 1L;

    {
      add(LcmNovisPurgeProductActionKeyDescriptor.INSTANCE);
    }
  };

  @Override
  public LookupRow[] getDataByKey(LookupCall call) throws ProcessingException {
    // A null key cannot match any descriptor, so it returns no rows.
    if (!(call instanceof LcmKeyNameLookupCall) || call.getKey() == null) {
      return LookupRow.EMPTY_ARRAY;
    }
    Object key = call.getKey();
    LcmKeyNameLookupCall c = (LcmKeyNameLookupCall) call;
    // Root keys are answered from their own descriptor's name without consulting any candidate
    // list, and the key object itself is kept as the row key.
    if (key instanceof IDomainRootKey) {
      return new LookupRow[]{new LookupRow(
          key,
          ((IDomainRootKey) key).getDescriptor().getName()
          )};
    }
    // With a descriptor set, only that descriptor's candidate list is searched; a key that is not
    // a Long falls through both branches and returns no rows.
    if (c.getDomainKeyDescriptor() != null && c.getKey() instanceof Long) {
      long keyId = (Long) call.getKey();
      for (IDomainKeyDescriptor d : getCandidates((LcmKeyNameLookupCall) call)) {
        if (d.getKeyId() == keyId) {
          return new LookupRow[]{new LookupRow(keyId, d.getName())};
        }
      }
    }
    else if (c.getKey() instanceof Long) {
      // Without a descriptor the whole registry is searched, which is the same set getCandidates
      // would return for this call.
      Collection<IDomainKeyDescriptor> descriptors = DomainRegistry.getAllDomainKeyDescriptors();
      for (IDomainKeyDescriptor d : descriptors) {
        // The Long key is unboxed, so ids are compared by value; the first descriptor with an
        // equal id wins.
        if (d.getKeyId() == (Long) c.getKey()) {
          return new LookupRow[]{new LookupRow(c.getKey(), d.getName())};
        }
      }
    }
    return LookupRow.EMPTY_ARRAY;
  }

  @Override
  public LookupRow[] getDataByText(LookupCall call) throws ProcessingException {
    if (!(call instanceof LcmKeyNameLookupCall)) {
      return LookupRow.EMPTY_ARRAY;
    }
    List<LookupRow> result = new ArrayList<LookupRow>();
    List<IDomainKeyDescriptor> candidates = getCandidates((LcmKeyNameLookupCall) call);
    for (IDomainKeyDescriptor d : candidates) {
      // An empty or null search text matches every candidate that has a non-empty name, so this
      // then lists all named candidates.
      if (isValid(call.getText(), d.getName())) {
        result.add(new LookupRow(d.getKeyId(), d.getName()));
      }
    }
    return result.toArray(new LookupRow[]{});
  }

  @Override
  public LookupRow[] getDataByAll(LookupCall call) throws ProcessingException {
    if (!(call instanceof LcmKeyNameLookupCall)) {
      return LookupRow.EMPTY_ARRAY;
    }
    List<LookupRow> result = new ArrayList<LookupRow>();
    LcmKeyNameLookupCall c = (LcmKeyNameLookupCall) call;
    List<IDomainKeyDescriptor> candidates = getCandidates(c);
    // Example: key 7 with a candidate whose id is 7 returns just that row and ignores the text; if
    // no candidate has id 7, the text filter below runs instead.
    if (c.getKey() != null && c.getKey() instanceof Long) {
      long keyId = (Long) c.getKey();
      for (IDomainKeyDescriptor d : candidates) {
        if (d.getKeyId() == keyId) {
          return new LookupRow[]{new LookupRow(keyId, d.getName())};
        }
      }
    }
    // Rows keep the order of the candidate list.
    for (IDomainKeyDescriptor d : candidates) {
      if (isValid(c.getText(), d.getName())) {
        result.add(new LookupRow(d.getKeyId(), d.getName()));
      }
    }
    return result.toArray(new LookupRow[]{});
  }

  /**
   * Returns true only when keyName is non-empty and callText is empty or occurs in it ignoring
   * case; e.g. text "VER" matches name "Reverse", and an empty name never matches.
   */
  private boolean isValid(String callText, String keyName) {
    if (!StringUtility.isNullOrEmpty(keyName)) {
      if (StringUtility.isNullOrEmpty(callText) || keyName.toLowerCase().contains(callText.toLowerCase())) {
        return true;
      }
    }
    return false;
  }

  private List<IDomainKeyDescriptor> getCandidates(LcmKeyNameLookupCall call) {
    if (call.getDomainKeyDescriptor() == null) {
      // The registry collection is copied into a new list before it is returned.
      return new ArrayList<IDomainKeyDescriptor>(DomainRegistry.getAllDomainKeyDescriptors());
    }

    if (call.getDomainKeyDescriptor() instanceof LcmNovisListingActionHistoryKeyDescriptor) {
      return m_listingList;
    }
    else if (call.getDomainKeyDescriptor() instanceof LcmNovisInvoiceActionHistoryKeyDescriptor) {
      return m_invoiceList;
    }
    else if (call.getDomainKeyDescriptor() instanceof LcmNovisProductActionHistoryKeyDescriptor) {
      return m_productList;
    }
    return null;
  }
}
