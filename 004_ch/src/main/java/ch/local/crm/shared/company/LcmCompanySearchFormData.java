package ch.local.crm.shared.company;

import com.drasavo.crm.shared.core.address.CityKey;
import com.drasavo.crm.shared.core.company.CompanySearchFormData;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.rt.shared.data.form.properties.AbstractPropertyData;

/**
 * The company search of this project: the platform's fields plus customer number, advisory status, customer quadrant,
 * street, city (chosen from the list), connection address, tentative companies and payouts.
 */
public class LcmCompanySearchFormData extends CompanySearchFormData {
  private static final long serialVersionUID = 1L;

  /**
   * The chosen city is kept as property data, not as field data, so it carries no value-set state.
   * Read and write it through getLcmCityKey and setLcmCityKey.
   */
  public LcmCityKeyProperty getLcmCityKeyProperty() {
    return getPropertyByClass(LcmCityKeyProperty.class);
  }

  /**
   * The city chosen from the list (it replaces the city and zip code text fields), null if none.
   */
  public CityKey getLcmCityKey() {
    return getLcmCityKeyProperty().getValue();
  }

  public void setLcmCityKey(CityKey lcmCityKey) {
    getLcmCityKeyProperty().setValue(lcmCityKey);
  }

  public AdvisoryStatus getAdvisoryStatus() {
    return getFieldByClass(AdvisoryStatus.class);
  }

  public CustomerNo getCustomerNo() {
    return getFieldByClass(CustomerNo.class);
  }

  public CustomerQuadrant getCustomerQuadrant() {
    return getFieldByClass(CustomerQuadrant.class);
  }

  public DefaultAddressCheckbox getDefaultAddressCheckbox() {
    return getFieldByClass(DefaultAddressCheckbox.class);
  }

  public LcmStreet getLcmStreet() {
    return getFieldByClass(LcmStreet.class);
  }

  public Tentative getTentative() {
    return getFieldByClass(Tentative.class);
  }

  public OwnStructureSales getOwnStructureSales() {
    return getFieldByClass(OwnStructureSales.class);
  }

  public ConnectionAddress getConnectionAddress() {
    return getFieldByClass(ConnectionAddress.class);
  }

  public UseDDICheckbox getUseDDICheckbox() {
    return getFieldByClass(UseDDICheckbox.class);
  }

  public AuszahlungenStatus getAuszahlungenStatus() {
    return getFieldByClass(AuszahlungenStatus.class);
  }

  public NoBankAccountCheckbox getNoBankAccountCheckbox() {
    return getFieldByClass(NoBankAccountCheckbox.class);
  }

  public WithBankAccountCheckbox getWithBankAccountCheckbox() {
    return getFieldByClass(WithBankAccountCheckbox.class);
  }

  public static class LcmCityKeyProperty extends AbstractPropertyData<CityKey> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Uid[] rather than one Uid, so several advisory statuses can be searched at once. The company
   * form holds a single status.
   */
  public static class AdvisoryStatus extends AbstractValueFieldData<Uid[]> {
    private static final long serialVersionUID = 1L;
  }

  public static class CustomerNo extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * A single quadrant, unlike the multi-valued advisory status.
   */
  public static class CustomerQuadrant extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Only the default address of a company counts for the address fields.
   */
  public static class DefaultAddressCheckbox extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public static class LcmStreet extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Null when the box was never set, besides true and false.
   */
  public static class Tentative extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Own companies including those of the structure nodes below the user.
   */
  public static class OwnStructureSales extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * A listing (connection) address, e.g. a phone number.
   */
  public static class ConnectionAddress extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * The connection address is searched in the direct dial-in ranges too.
   */
  public static class UseDDICheckbox extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * The payout statuses.
   */
  public static class AuszahlungenStatus extends AbstractValueFieldData<Uid[]> {
    /**
     * Several payout statuses may be chosen together.
     */
    private static final long serialVersionUID = 1L;
  }

  /**
   * This flag and the with-bank-account flag are independent Booleans, and nothing here keeps both
   * from being true. Each may also be null when unset.
   */
  public static class NoBankAccountCheckbox extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public static class WithBankAccountCheckbox extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }
}
