/*
 * Declares the KuBa company entities and attributes as empty nested classes, each identified by
 * its class alone. Three of them extend AbstractCoreDataModelEntity and the other twenty extend
 * AbstractCoreDataModelAttribute, so whatever behaviour they have comes from those base classes.
 */
package ch.local.crm.shared.kubacompany;

import com.drasavo.crm.shared.core.common.AbstractCoreDataModelAttribute;
import com.drasavo.crm.shared.core.common.AbstractCoreDataModelEntity;

/**
 * The entities and attributes of the KuBaCompany data model that search compositions refer to. The
 * query builder maps each of them to a builder part; they carry no behaviour of their own.
 */
public final class LcmKuBaCompanyDataModelItems {

  /**
   * The constructor is private, so only the nested classes can be instantiated, not this holder.
   */
  private LcmKuBaCompanyDataModelItems() {
  }

  /**
   * One of three entities, together with CompanyLcmKuBaCompanyEntity and LcmKuBaCompanyEntity;
   * they differ only by class, not by content.
   */
  public static class CompanyAllLcmKuBaCompanyEntity extends AbstractCoreDataModelEntity {
  }

  public static class CompanyLcmKuBaCompanyEntity extends AbstractCoreDataModelEntity {
  }

  /**
   * Like every attribute here, it declares no members, so its class is all that tells it apart.
   */
  public static class LcmKuBaCompanyCompanyTypeAttribute extends AbstractCoreDataModelAttribute {
  }

  public static class LcmKuBaCompanyEmailStarredAttribute extends AbstractCoreDataModelAttribute {
  }

  public static class LcmKuBaCompanyEntity extends AbstractCoreDataModelEntity {
  }

  public static class LcmKuBaCompanyFaxStarredAttribute extends AbstractCoreDataModelAttribute {
  }

  public static class LcmKuBaCompanyFederalCompanyIdAttribute extends AbstractCoreDataModelAttribute {
  }

  public static class LcmKuBaCompanyFoundingYearAttribute extends AbstractCoreDataModelAttribute {
  }

  public static class LcmKuBaCompanyHrNoAttribute extends AbstractCoreDataModelAttribute {
  }

  public static class LcmKuBaCompanyKuBaNumberOfEmployeesAttribute extends AbstractCoreDataModelAttribute {
  }

  public static class LcmKuBaCompanyLegalFormAttribute extends AbstractCoreDataModelAttribute {
  }

  /**
   * Noga1 to Noga4 are four distinct attribute classes, separate from
   * LcmKuBaCompanyNogaSectorAttribute.
   */
  public static class LcmKuBaCompanyNoga1Attribute extends AbstractCoreDataModelAttribute {
  }

  public static class LcmKuBaCompanyNoga2Attribute extends AbstractCoreDataModelAttribute {
  }

  public static class LcmKuBaCompanyNoga3Attribute extends AbstractCoreDataModelAttribute {
  }

  public static class LcmKuBaCompanyNoga4Attribute extends AbstractCoreDataModelAttribute {
  }

  public static class LcmKuBaCompanyNogaSectorAttribute extends AbstractCoreDataModelAttribute {
  }

  public static class LcmKuBaCompanyNrAttribute extends AbstractCoreDataModelAttribute {
  }

  public static class LcmKuBaCompanyOrganizationalTypeAttribute extends AbstractCoreDataModelAttribute {
  }

  public static class LcmKuBaCompanyPhoneStarredAttribute extends AbstractCoreDataModelAttribute {
  }

  public static class LcmKuBaCompanyStatusAttribute extends AbstractCoreDataModelAttribute {
  }

  public static class LcmKuBaCompanyTurnoverAttribute extends AbstractCoreDataModelAttribute {
  }

  public static class LcmKuBaCompanyUrlStarredAttribute extends AbstractCoreDataModelAttribute {
  }

  /**
   * ImportDate and ProspectDate extend the same attribute base as the company attributes above
   * them.
   */
  public static class LcmKuBaImportDateAttribute extends AbstractCoreDataModelAttribute {
  }

  public static class LcmKuBaProspectDateAttribute extends AbstractCoreDataModelAttribute {
  }
}
