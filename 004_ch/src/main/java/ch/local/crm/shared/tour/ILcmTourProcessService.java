/*
 * Tour process contract. prepareCreate and load start from an LcmTourFormParam, while create and
 * store take form data and return form data. remove deletes by key and returns an int. The two
 * assignment methods link selected domain keys to a tour or move them between tours.
 */
package ch.local.crm.shared.tour;

import com.drasavo.crm.shared.core.domain.IDomainKey;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.IService;

/**
 * The tour form, and which companies a tour visits.
 */
public interface ILcmTourProcessService extends IService {

  AbstractFormData prepareCreate(LcmTourFormParam param) throws ProcessingException;

  AbstractFormData create(AbstractFormData formData) throws ProcessingException;

  AbstractFormData load(LcmTourFormParam param) throws ProcessingException;

  AbstractFormData store(AbstractFormData formData) throws ProcessingException;

  /**
   * Varargs, so a call with no keys passes an empty array, not null.
   */
  int remove(LcmTourKey... tourKeys) throws ProcessingException;

  /**
   * The boolean parameter chooses between the two assignment directions for the same tour and
   * selection.
   */
  void assignCompanies2Tour(LcmTourKey tourKey, boolean isRemoveAssignement, IDomainKey[] selectedDomainKeys) throws ProcessingException;

  /**
   * Takes two tour keys, the one to assign and the one to remove, for the same selected domain
   * keys.
   */
  void changeAssignCompanies2Tour(LcmTourKey newTourKey, LcmTourKey removedTourKey, IDomainKey[] selectedDomainKeys) throws ProcessingException;
}
