/*
 * Holds the criteria of a product search as typed value fields, each reached by getFieldByClass
 * with its nested class. Most numeric and date criteria come in From/To pairs: duration, event
 * start and end, number of deliveries, and three prices. Text fields hold contract, customer and
 * manuscript numbers and the listing address, and Uid fields hold coded choices. Status takes
 * several states at once. No bounds or pair order are checked here.
 */
package ch.local.crm.shared.product;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import java.math.BigDecimal;
import java.util.Date;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

/**
 * The search form of products: numbers, directory, dates, prices, sector, state and product type.
 */
public class LcmProductSearchFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  /**
   * Each getter returns the field data held for its class, not a copy, so setting a value on it
   * changes this form data.
   */
  public ContractNo getContractNo() {
    return getFieldByClass(ContractNo.class);
  }

  public CustomerNo getCustomerNo() {
    return getFieldByClass(CustomerNo.class);
  }

  public Directory getDirectory() {
    return getFieldByClass(Directory.class);
  }

  public DirectoryLocation getDirectoryLocation() {
    return getFieldByClass(DirectoryLocation.class);
  }

  /**
   * Only the names make a pair a range; with DurationFrom 12 and DurationTo 6, both values are
   * still held as given.
   */
  public DurationFrom getDurationFrom() {
    return getFieldByClass(DurationFrom.class);
  }

  public DurationTo getDurationTo() {
    return getFieldByClass(DurationTo.class);
  }

  public EvtEndFrom getEvtEndFrom() {
    return getFieldByClass(EvtEndFrom.class);
  }

  public EvtEndTo getEvtEndTo() {
    return getFieldByClass(EvtEndTo.class);
  }

  public EvtStartFrom getEvtStartFrom() {
    return getFieldByClass(EvtStartFrom.class);
  }

  public EvtStartTo getEvtStartTo() {
    return getFieldByClass(EvtStartTo.class);
  }

  public ListingAddress getListingAddress() {
    return getFieldByClass(ListingAddress.class);
  }

  public ManuscriptNo getManuscriptNo() {
    return getFieldByClass(ManuscriptNo.class);
  }

  public NumberDeliveriesFrom getNumberDeliveriesFrom() {
    return getFieldByClass(NumberDeliveriesFrom.class);
  }

  public NumberDeliveriesTo getNumberDeliveriesTo() {
    return getFieldByClass(NumberDeliveriesTo.class);
  }

  public Periodicity getPeriodicity() {
    return getFieldByClass(Periodicity.class);
  }

  public PriceExludingVatFrom getPriceExludingVatFrom() {
    return getFieldByClass(PriceExludingVatFrom.class);
  }

  public PriceExludingVatTo getPriceExludingVatTo() {
    return getFieldByClass(PriceExludingVatTo.class);
  }

  public PriceIncludingVatFrom getPriceIncludingVatFrom() {
    return getFieldByClass(PriceIncludingVatFrom.class);
  }

  public PriceIncludingVatTo getPriceIncludingVatTo() {
    return getFieldByClass(PriceIncludingVatTo.class);
  }

  public PriceListFrom getPriceListFrom() {
    return getFieldByClass(PriceListFrom.class);
  }

  public PriceListTo getPriceListTo() {
    return getFieldByClass(PriceListTo.class);
  }

  public Sector getSector() {
    return getFieldByClass(Sector.class);
  }

  public Status getStatus() {
    return getFieldByClass(Status.class);
  }

  public Type getType() {
    return getFieldByClass(Type.class);
  }

  /**
   * Contract, customer and manuscript numbers are text, not numbers, so a value such as 00123
   * keeps its leading zeros.
   */
  public static class ContractNo extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public static class CustomerNo extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Directory, DirectoryLocation, Periodicity, Sector and Type each hold one Uid, a single coded
   * choice.
   */
  public static class Directory extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public static class DirectoryLocation extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Boxed Long, so an unset bound is null rather than 0, and 0 can be a real bound.
   */
  public static class DurationFrom extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  public static class DurationTo extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * A java.util.Date carries a time of day, so an EvtEndTo at midnight lies before later times on
   * that same day.
   */
  public static class EvtEndFrom extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public static class EvtEndTo extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public static class EvtStartFrom extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public static class EvtStartTo extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public static class ListingAddress extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public static class ManuscriptNo extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Delivery counts are whole numbers, and as with the duration pair either bound may be left
   * unset.
   */
  public static class NumberDeliveriesFrom extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  public static class NumberDeliveriesTo extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  public static class Periodicity extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Prices are exact BigDecimal values. BigDecimal.equals counts scale, so 10.0 and 10.00 are
   * unequal there, while compareTo finds them equal.
   */
  public static class PriceExludingVatFrom extends AbstractValueFieldData<BigDecimal> {
    private static final long serialVersionUID = 1L;
  }

  public static class PriceExludingVatTo extends AbstractValueFieldData<BigDecimal> {
    private static final long serialVersionUID = 1L;
  }

  public static class PriceIncludingVatFrom extends AbstractValueFieldData<BigDecimal> {
    private static final long serialVersionUID = 1L;
  }

  public static class PriceIncludingVatTo extends AbstractValueFieldData<BigDecimal> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * PriceList is a third price range beside the prices excluding and including VAT, and uses the
   * same type.
   */
  public static class PriceListFrom extends AbstractValueFieldData<BigDecimal> {
    private static final long serialVersionUID = 1L;
  }

  public static class PriceListTo extends AbstractValueFieldData<BigDecimal> {
    private static final long serialVersionUID = 1L;
  }

  public static class Sector extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * An array, so several state Uids can be given at once.
   */
  public static class Status extends AbstractValueFieldData<Uid[]> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Holds one Uid, so only one product type can be given, unlike the states above.
   */
  public static class Type extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }
}
