package ch.local.crm.server.persistence.orm;

import com.drasavo.crm.server.core.company.relation.BsiCompanyCompany_;

/**
 * Interface to query entity from JPA data store.
 */
public interface BsiXCompanyCompany_ extends BsiCompanyCompany_ {
  /** Table name used for JPA querying */
  public static final String TABLE = "BsiXCompanyCompany";
}
