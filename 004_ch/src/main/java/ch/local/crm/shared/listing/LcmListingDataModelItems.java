/*
 * Empty marker classes that name the entities and attributes of the listing data model. Since the
 * classes have no members, only their Class identity is used, so renaming or moving one changes
 * every reference to it.
 */
package ch.local.crm.shared.listing;

/**
 * The entities and attributes of the LcmListing data model that search compositions refer to. The
 * query builder maps each of them to a builder part; they carry no behaviour of their own.
 */
public final class LcmListingDataModelItems {

  /**
   * The private constructor stops the holder from being created. The public static nested classes
   * keep default constructors and can still be used.
   */
  private LcmListingDataModelItems() {
  }

  public static class ActiveAttribute {
  }

  public static class ActiveSinceAttribute {
  }

  public static class AdvertisingBanTypeAttribute {
  }

  public static class AliasBusinessAreaAttribute {
  }

  public static class AliasFirstNameAttribute {
  }

  public static class AliasLastNameAttribute {
  }

  public static class AliasPartnerNameAttribute {
  }

  public static class AliasTitleAttribute {
  }

  /**
   * Count attributes such as CompanyLcmListingCountAttribute sit beside entities such as
   * CompanyLcmListingEntity. Only the names connect them, since no class refers to another.
   */
  public static class CompanyLcmListingCountAttribute {
  }

  public static class CompanyLcmListingEntity {
  }

  public static class CustomerNameAttribute {
  }

  public static class CustomerNoAttribute {
  }

  public static class EvtActivationAttribute {
  }

  public static class EvtActivationExpectedAttribute {
  }

  public static class EvtLastModAttribute {
  }

  public static class IsActivatedAttribute {
  }

  public static class LanguageAttribute {
  }

  public static class LastModByAttribute {
  }

  public static class LcmConnectionTypeAttribute {
  }

  public static class LcmListingAddressAttribute {
  }

  public static class LcmListingCategoryAttribute {
  }

  /**
   * LcmListingEntity and LcmListingKeyAttribute are plain markers like the rest, with no tie in
   * code to the LcmListingKey class.
   */
  public static class LcmListingEntity {
  }

  public static class LcmListingKeyAttribute {
  }

  public static class LcmListingRangeLcmListingCountAttribute {
  }

  public static class LcmListingRangeLcmListingEntity {
  }

  public static class LcmListingTypeAttribute {
  }

  public static class LcmProductLcmListingEntity {
  }

  public static class ListTypeAttribute {
  }

  public static class PersonLcmListingCountAttribute {
  }

  public static class PersonLcmListingEntity {
  }

  public static class ServiceTypeAttribute {
  }

  public static class TarifTextAttribute {
  }

  public static class TelecomCompanyAttribute {
  }

  public static class TextAfterFirstnameAttribute {
  }

  public static class TextAfterLastnameAttribute {
  }

  public static class TextAfterMaidennameAttribute {
  }

  public static class TextAfterProfessionAttribute {
  }

  public static class TextBeforePhoneNumberAttribute {
  }
}
