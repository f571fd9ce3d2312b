/*
 * Builds the subject and notes of a communication entry that reports how a company changed between
 * its old and new form data. It compares the first name line, each physical address matched by
 * address key, and the locked, language, customer category and VAT waiver values. The notes start
 * with the acting user and today's date, followed by one line per changed value. Next comes either
 * the changed address pairs or, when only the name changed, the old and new names with the current
 * default address. A request to check products ends the text. All methods are static and
 * stateless, and the result is written into the given communication parameter.
 */
package ch.local.crm.server.communication;

import ch.local.crm.server.ServerSession;
import ch.local.crm.server.person.ILcmPersonBaseService;
import ch.local.crm.shared.address.LcmAddressUtility;
import ch.local.crm.shared.address.LcmPhysicalAddressBean;
import ch.local.crm.shared.address.LcmPhysicalAddressFormatter;
import ch.local.crm.shared.company.LcmCompanyFormData;

import com.drasavo.crm.shared.core.address.AbstractAddressBean;
import com.drasavo.crm.shared.core.address.AbstractAddressesBoxData;
import com.drasavo.crm.shared.core.address.AddressKey;
import com.drasavo.crm.shared.core.address.PhysicalAddressFormatType;
import com.drasavo.crm.shared.core.common.CoreUtility;
import com.drasavo.crm.shared.core.communication.CommunicationFormParam;
import com.drasavo.crm.shared.core.configuration.code.BooleanCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.eclipse.scout.commons.CompareUtility;
import org.eclipse.scout.commons.DateUtility;
import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.services.common.code.CODES;
import org.eclipse.scout.service.SERVICES;

/**
 * Final with a private constructor, so it is used only through its static methods.
 */
public final class EntryCommunicationUtility {
  private static final String COMMA = ", ";
  private static final String COLON = ": ";
  private static final String NEW_LINE = "\n";
  private static final String SPACE = " ";

  private EntryCommunicationUtility() {
  }

  public static void setSubjectAndNotes(CommunicationFormParam commParam, LcmCompanyFormData oldCompanyFormData, LcmCompanyFormData newCompanyFormData) {
    String textNew = TEXTS.get("new");
    String textOld = TEXTS.get("old");
    boolean companyChanged = false;
    List<Pair> addressPairs = new ArrayList<Pair>();
    StringBuilder notes = new StringBuilder();

    // Only the first name line counts as a company name change.
    if (!CompareUtility.equals(oldCompanyFormData.getName().getName1().getValue(), newCompanyFormData.getName().getName1().getValue())) {
      companyChanged = true;
    }

    // Only physical addresses present in the old data and still found by the same key in the new
    // data are compared; added or removed addresses produce no entry.
    for (AbstractAddressesBoxData.AddressTable.AddressTableRowData oldRow : oldCompanyFormData.getAddressesBox().getAddressTable().getRows()) {
      AbstractAddressBean oldAddressBean0 = oldRow.getAddressBean();
      if (oldAddressBean0 instanceof LcmPhysicalAddressBean) {
        LcmPhysicalAddressBean oldAddressBean = (LcmPhysicalAddressBean) oldAddressBean0;
        LcmPhysicalAddressBean newAddressBean = findCorrespondingNewAddressBean(newCompanyFormData, oldAddressBean.getAddressKey());

        if (newAddressBean != null) {
          // Equality covers only the fields checked in areAddressesEqual, and the pair stores both
          // addresses already formatted in full.
          if (!areAddressesEqual(oldAddressBean, newAddressBean)) {
            Pair addressPair = new Pair(getStringRepresentation(oldAddressBean, PhysicalAddressFormatType.FULL),
                getStringRepresentation(newAddressBean, PhysicalAddressFormatType.FULL));

            addressPairs.add(addressPair);
          }
        }
      }
    }

    // The acting user is the session user, shown in both the header and the subject.
    String userDisplayName = SERVICES.getService(ILcmPersonBaseService.class).getDisplayName(ServerSession.get().getUserKey());

    notes.append(TEXTS.get("UserChangedAddress", userDisplayName, DateUtility.formatDate(new Date())));
    notes.append(NEW_LINE);
    notes.append(NEW_LINE);
    // Each call adds nothing when either value is null or both are equal, so only real changes get
    // a line.
    notes.append(getChangedText(
        TEXTS.get("Locked"),
        oldCompanyFormData.getLocked().getValue(),
        newCompanyFormData.getLocked().getValue()));

    notes.append(getChangedText(
        TEXTS.get("Language"),
        oldCompanyFormData.getLanguage().getValue(),
        newCompanyFormData.getLanguage().getValue()));

    notes.append(getChangedText(
        TEXTS.get("CustomerCategory"),
        oldCompanyFormData.getCustomerCategory().getValue(),
        newCompanyFormData.getCustomerCategory().getValue()));

    notes.append(getChangedText(
        TEXTS.get("VatWaiver"),
        oldCompanyFormData.getVatWaiver().getValue(),
        newCompanyFormData.getVatWaiver().getValue()));

    notes.append(NEW_LINE);

    // If the name changed and no address did, the name section is written. If any address changed,
    // only the address pairs are written, even when the name also changed. If neither changed, no
    // section is written.
    if (companyChanged && addressPairs.size() == 0) {
      notes.append(TEXTS.get("OnlyCompanyNameChanged"));
      notes.append(NEW_LINE);
      notes.append(NEW_LINE);

      // The new default address is printed under both the old and the new name; if there is none,
      // an empty string is printed.
      String address = getStringRepresentation(LcmAddressUtility.getDefaultPhysicalAddress(newCompanyFormData), PhysicalAddressFormatType.WITHOUT_RECIPIENT);

      formatCompanyName(notes, oldCompanyFormData, textOld);
      notes.append(address);
      notes.append(NEW_LINE);
      notes.append(NEW_LINE);
      formatCompanyName(notes, newCompanyFormData, textNew);
      notes.append(address);
      notes.append(NEW_LINE);
      notes.append(NEW_LINE);
    }
    else if (addressPairs.size() > 0) {
      // list each changed address, old before new

      for (Pair addressPair : addressPairs) {
        formatAddress(notes, addressPair.getOldAddress(), textOld);
        notes.append(NEW_LINE);
        notes.append(NEW_LINE);

        formatAddress(notes, addressPair.getNewAddress(), textNew);
        notes.append(NEW_LINE);
        notes.append(NEW_LINE);
      }
    }

    notes.append(TEXTS.get("CheckProducts"));

    // The subject uses the company number from the old form data.
    commParam.setSubject(TEXTS.get("AddressChangeOfCustomer0ByUser1", oldCompanyFormData.getCompanyNo().getValue(), userDisplayName));
    commParam.setNotes(notes.toString());
  }

  /**
   * Values are shown as the texts of the matching BooleanCodeType codes; Object is returned so the
   * result can go straight to StringBuilder.append.
   */
  private static Object getChangedText(String label, Boolean oldValue, Boolean newValue) {
    if (oldValue == null || newValue == null) {
      return "";
    }
    else if (!oldValue.equals(newValue)) {
      return concatenateTokens(label,
          CODES.getCodeType(BooleanCodeType.class).getCode(oldValue).getText(),
          CODES.getCodeType(BooleanCodeType.class).getCode(newValue).getText());
    }
    else {
      return "";
    }
  }

  private static Object getChangedText(String label, Uid oldValue, Uid newValue) {
    if (oldValue == null || newValue == null) {
      return "";
    }
    else if (!oldValue.equals(newValue)) {
      // Uid values are shown as their code texts.
      return concatenateTokens(label, CoreUtility.getCodeText(oldValue), CoreUtility.getCodeText(newValue));
    }
    else {
      return "";
    }
  }

  private static Object concatenateTokens(String label, String oldValue, String newValue) {
    // Produces a line of the form label, old value and new value, with localized labels for old
    // and new, ending in a newline.
    return StringUtility.concatenateTokens(label, COLON, TEXTS.get("old"), COLON, oldValue, COMMA, TEXTS.get("new"), COLON, newValue, NEW_LINE);
  }

  private static void formatAddress(StringBuilder notes, String address, String age) {
    // Heading line reads the localized word for address followed by old or new.
    notes.append(TEXTS.get("Address") + SPACE + age + NEW_LINE);
    notes.append(address);
  }

  private static LcmPhysicalAddressBean findCorrespondingNewAddressBean(LcmCompanyFormData newCompanyFormData, AddressKey oldAddressKey) {

    for (AbstractAddressesBoxData.AddressTable.AddressTableRowData newRow : newCompanyFormData.getAddressesBox().getAddressTable().getRows()) {
      AbstractAddressBean newAddressBean0 = newRow.getAddressBean();
      if (newAddressBean0 instanceof LcmPhysicalAddressBean) {
        LcmPhysicalAddressBean newAddressBean = (LcmPhysicalAddressBean) newAddressBean0;
        // The first physical address with an equal key is used; if none matches, null is returned
        // and the old address is skipped.
        if (CompareUtility.equals(newAddressBean.getAddressKey(), oldAddressKey)) {
          return newAddressBean;
        }
      }
    }
    return null;
  }

  private static String getStringRepresentation(LcmPhysicalAddressBean addressBean, PhysicalAddressFormatType type) {
    // A missing bean formats as an empty string, so callers can append the result directly.
    if (addressBean == null) {
      return "";
    }
    return new LcmPhysicalAddressFormatter().format(addressBean, type);
  }

  private static boolean areAddressesEqual(LcmPhysicalAddressBean oldAddressBean, LcmPhysicalAddressBean newAddressBean) {
    // Only these seven fields decide equality; any other difference between the beans is ignored.
    if (CompareUtility.equals(oldAddressBean.getAdditionalLine1(), newAddressBean.getAdditionalLine1())
        && CompareUtility.equals(oldAddressBean.getAdditionalLine2(), newAddressBean.getAdditionalLine2())
        && CompareUtility.equals(oldAddressBean.getStreetKey(), newAddressBean.getStreetKey())
        && CompareUtility.equals(oldAddressBean.getCityKey(), newAddressBean.getCityKey())
        && CompareUtility.equals(oldAddressBean.getStreet(), newAddressBean.getStreet())
        && CompareUtility.equals(oldAddressBean.getPoBoxGlobalTextKey(), newAddressBean.getPoBoxGlobalTextKey())
        && CompareUtility.equals(oldAddressBean.getPoBoxText(), newAddressBean.getPoBoxText())) {
      return true;
    }
    else {
      return false;
    }
  }

  private static void formatCompanyName(StringBuilder notes, LcmCompanyFormData companyFormData, String age) {
    notes.append(TEXTS.get("Address") + SPACE + age + NEW_LINE);
    notes.append(companyFormData.getName().getName1().getValue() + NEW_LINE);
  }

  /**
   * Holds the formatted old and new text of one changed address.
   */
  public static class Pair {
    private String m_oldAddress;
    private String m_newAddress;

    public Pair(String oldAddress, String newAddress) {
      m_oldAddress = oldAddress;
      m_newAddress = newAddress;
    }

    public String getOldAddress() {
      return m_oldAddress;
    }

    public void setOldAddress(String oldAddress) {
      m_oldAddress = oldAddress;
    }

    public String getNewAddress() {
      return m_newAddress;
    }

    public void setNewAddress(String newAddress) {
      m_newAddress = newAddress;
    }

  }

}
