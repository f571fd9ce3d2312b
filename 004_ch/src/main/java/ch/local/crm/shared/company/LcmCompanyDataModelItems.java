/*
 * Collects the Company search model's entity and attribute classes as nested subclasses of the
 * core data-model bases. Nearly all are empty; two derive from AbstractLcmExistsDataModelAttribute
 * instead and form an exists/missing pair over the same related-company search, and only the
 * missing one overrides a method. The classes are kept in alphabetical order regardless of kind.
 */
package ch.local.crm.shared.company;

import ch.local.crm.shared.common.AbstractLcmExistsDataModelAttribute;

import com.drasavo.crm.shared.core.common.AbstractCoreDataModelAttribute;
import com.drasavo.crm.shared.core.common.AbstractCoreDataModelEntity;

/**
 * The entities and attributes of the Company data model that search compositions refer to. The
 * query builder maps each of them to a builder part; they carry no behaviour of their own.
 */
public final class LcmCompanyDataModelItems {

  /**
   * The private constructor stops instantiation; the class only groups its nested types.
   */
  private LcmCompanyDataModelItems() {
  }

  /**
   * Classes without a body inherit everything from their base, so only their distinct class tells
   * one item apart from another.
   */
  public static class AdvisoryStatusAttribute extends AbstractCoreDataModelAttribute {
  }

  public static class AuszahlungenStatusAttribute extends AbstractCoreDataModelAttribute {
  }

  public static class CaseCompanyEntity extends AbstractCoreDataModelEntity {
  }

  public static class CompanyToLcmCompanySearchEntity extends AbstractCoreDataModelEntity {
  }

  /**
   * Keeps the behaviour of AbstractLcmExistsDataModelAttribute unchanged; its Missing sibling
   * below differs only by answering false from isPositive.
   */
  public static class CompanyToLcmCompanySearchExistsAttribute extends AbstractLcmExistsDataModelAttribute {
  }

  /**
   * The company has no such related company.
   */
  public static class CompanyToLcmCompanySearchMissingAttribute extends AbstractLcmExistsDataModelAttribute {
    /**
     * Returning false turns the same related-company search into its negation; the Exists class
     * above does not override isPositive and keeps whatever the base returns.
     */
    @Override
    public boolean isPositive() {
      return false;
    }
  }

  public static class ComplexNumberAttribute extends AbstractCoreDataModelAttribute {
  }

  public static class CustomerNoAttribute extends AbstractCoreDataModelAttribute {
  }

  public static class CustomerQuadrantAttribute extends AbstractCoreDataModelAttribute {
  }

  public static class ExternalSelectionAttribute extends AbstractCoreDataModelAttribute {
  }

  public static class InactiveSinceAttribute extends AbstractCoreDataModelAttribute {
  }

  public static class IsLockedAttribute extends AbstractCoreDataModelAttribute {
  }

  public static class LcmAccountStatementCompanyEntity extends AbstractCoreDataModelEntity {
  }

  public static class LcmCollectionCompanyEntity extends AbstractCoreDataModelEntity {
  }

  public static class LcmCommunicationToRecommendedCompanyEntity extends AbstractCoreDataModelEntity {
  }

  public static class LcmCompanyKamTypeAttribute extends AbstractCoreDataModelAttribute {
  }

  public static class LcmCompanyMostRecentNetPromoterScoreAttribute extends AbstractCoreDataModelAttribute {
  }

  public static class LcmCompanyMostRecentRecommendationValueAttribute extends AbstractCoreDataModelAttribute {
  }

  public static class LcmComplaintCompanyEntity extends AbstractCoreDataModelEntity {
  }

  /**
   * Several related kinds have more than one entity, such as these three contract entities, the
   * two duplicate-report ones and the two invoice ones; being distinct classes, each can be mapped
   * to its own builder part.
   */
  public static class LcmContractCompanyEntity extends AbstractCoreDataModelEntity {
  }

  public static class LcmContractToBillingCompanyEntity extends AbstractCoreDataModelEntity {
  }

  public static class LcmContractToCustomerCompanyEntity extends AbstractCoreDataModelEntity {
  }

  public static class LcmCustomerCategoryAttribute extends AbstractCoreDataModelAttribute {
  }

  public static class LcmDistrictAttribute extends AbstractCoreDataModelAttribute {
  }

  public static class LcmDuplicateReportToCurrentCompanyEntity extends AbstractCoreDataModelEntity {
  }

  public static class LcmDuplicateReportToTargetCompanyEntity extends AbstractCoreDataModelEntity {
  }

  public static class LcmFSIsSpocAttribute extends AbstractCoreDataModelAttribute {
  }

  public static class LcmInvoiceBillingCompanyEntity extends AbstractCoreDataModelEntity {
  }

  public static class LcmInvoiceCompanyEntity extends AbstractCoreDataModelEntity {
  }

  public static class LcmLeadCompanyEntity extends AbstractCoreDataModelEntity {
  }

  public static class LcmListingCompanyEntity extends AbstractCoreDataModelEntity {
  }

  public static class LcmNogaCodeAttribute extends AbstractCoreDataModelAttribute {
  }

  public static class LcmNogaSuperSectorAttribute extends AbstractCoreDataModelAttribute {
  }

  public static class LcmOfferCompanyEntity extends AbstractCoreDataModelEntity {
  }

  public static class LcmPersonCompanyEntity extends AbstractCoreDataModelEntity {
  }

  public static class LcmProductCompanyEntity extends AbstractCoreDataModelEntity {
  }

  public static class LcmReceiptCompanyEntity extends AbstractCoreDataModelEntity {
  }

  public static class LcmRegionAttribute extends AbstractCoreDataModelAttribute {
  }

  public static class LcmResponsibleFieldsalesUserToCompanyEntity extends AbstractCoreDataModelEntity {
  }

  public static class LcmStructureSalesAttribute extends AbstractCoreDataModelAttribute {
  }

  public static class LcmVatWaiverAttribute extends AbstractCoreDataModelAttribute {
  }

  public static class LetterChannelAttribute extends AbstractCoreDataModelAttribute {
  }

  public static class NewestContractDateAttribute extends AbstractCoreDataModelAttribute {
  }

  public static class PartnernameAttribute extends AbstractCoreDataModelAttribute {
  }

  public static class TentativeAttribute extends AbstractCoreDataModelAttribute {
  }

  public static class VarietyAttribute extends AbstractCoreDataModelAttribute {
  }
}
