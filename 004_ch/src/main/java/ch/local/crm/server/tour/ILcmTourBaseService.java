/*
 * Server service contract for tours: form-based prepare, create, load and store calls, removal by
 * key, and bulk assignment of companies to tours driven by a select statement.
 */
package ch.local.crm.server.tour;

import ch.local.crm.shared.tour.LcmTourFormParam;
import ch.local.crm.shared.tour.LcmTourKey;

import com.drasavo.crm.server.core.IServerService;
import com.drasavo.crm.server.core.common.qb.IQueryBuilder;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public interface ILcmTourBaseService extends IServerService {

  /**
   * Fills defaults into a form before create is called with the same form data.
   */
  void prepareCreate(LcmTourFormParam formParam, AbstractFormData formData) throws ProcessingException;

  void create(AbstractFormData formData) throws ProcessingException;

  void load(LcmTourFormParam formParam, AbstractFormData formData) throws ProcessingException;

  void store(AbstractFormData formData) throws ProcessingException;

  /**
   * Returns a count of the removed tours.
   */
  int remove(LcmTourKey... tourKeys) throws ProcessingException;

  /**
   * Links every company returned by the select statement to the tour and returns the number of
   * rows inserted.
   */
  int assignCompany2Tour(IQueryBuilder qb, LcmTourKey key, QL.ISelectStatement selectStatement);

  int removeAssignCompany2Tour(IQueryBuilder qb, LcmTourKey key, QL.ISelectStatement selectStatement);

  /**
   * Moves the selected companies from oldKey to newKey.
   */
  int changeAssignCompany2Tour(IQueryBuilder qb, LcmTourKey newKey, LcmTourKey oldKey, QL.ISelectStatement selectStatement);

}
