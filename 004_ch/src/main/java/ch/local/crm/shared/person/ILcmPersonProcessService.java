package ch.local.crm.shared.person;


import ch.local.crm.shared.common.validation.IValidationError;
import com.drasavo.crm.shared.core.person.IPersonProcessService;
import com.drasavo.crm.shared.core.person.PersonKey;
import java.util.Collection;
import org.eclipse.scout.commons.exception.ProcessingException;

/**
 * The person form service of this project: validates a change of a person before it is stored.
 */
public interface ILcmPersonProcessService extends IPersonProcessService {

  /**
   * Both the stored and the changed form data are passed, so a rule can depend on what changed and
   * not only on the new values.
   */
  Collection<IValidationError> validate(LcmPersonFormData oldFormData, LcmPersonFormData newFormData) throws ProcessingException;

  boolean isPersonActive(PersonKey personKey) throws ProcessingException;
}
