/*
 * Extends the base option service so per-user options also carry an item summary schema and an
 * item summary popup flag. The schema is kept on the user entity and the flag in the encoded
 * settings text. Each override first delegates to the base. It then acts only when the form data
 * is the LCM subtype, so plain option forms behave exactly as in the base. Load fills the schema
 * from a user entity, store copies it back, encode appends the flag and decode reads it back under
 * the same key.
 */
package ch.local.crm.server.common.option;

import ch.local.crm.server.user.BsiXUser;
import ch.local.crm.shared.common.option.LcmOptionFormData;

import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.common.option.OptionBaseService;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.common.option.OptionFormData;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.user.UserKey;

import java.util.HashMap;

import org.eclipse.scout.commons.BooleanUtility;
import org.eclipse.scout.commons.annotations.Priority;
import org.eclipse.scout.commons.exception.ProcessingException;

/**
 * Registered with priority 2000 so that, under Scout's service ranking, it is preferred over
 * lower-ranked implementations of the same service.
 */
@Priority(2000)
public class LcmOptionBaseService extends OptionBaseService {

  /**
   * Key written by encodeSettings and read by decodeSettings; renaming it makes previously stored
   * flags unreadable, and they then decode as false.
   */
  private static final String ITEM_SUMMARY_DEFAULT_POPUP = "item_summary_default_popup";

  @Override
  protected void loadUser(OptionFormData formData, UserKey userKey) throws ProcessingException {
    super.loadUser(formData, userKey);

    // A null key means the session's own user; it is resolved only after the base call, so the
    // base still receives the original null.
    if (userKey == null) {
      userKey = AbstractCoreServerSession.get().getUserKey();
    }

    if (!(formData instanceof LcmOptionFormData)) {
      return;
    }

    BsiXUser user = JPA.getSuperUser(BsiXUser.class, userKey);
    // With no user entity found, the schema field keeps whatever value it had before.
    if (user == null) {
      return;
    }

    ((LcmOptionFormData) formData).getItemSummarySchema().setValue(user.getItemSummarySchemaUid());
  }

  @Override
  protected void storeUser(OptionFormData formData) throws ProcessingException {
    super.storeUser(formData);

    if (!(formData instanceof LcmOptionFormData)) {
      return;
    }

    // Unlike loading, storing always targets the session user, whatever key the options were
    // loaded for.
    BsiXUser user = JPA.get(BsiXUser.class, AbstractCoreServerSession.get().getUserKey());
    if (user == null) {
      return;
    }

    user.setItemSummarySchemaUid(((LcmOptionFormData) formData).getItemSummarySchema().getValue());
  }

  @Override
  protected String encodeSettings(OptionFormData formData) throws ProcessingException {
    // Like load and store, plain option form data has no popup flag, so it gets the base encoding
    // only.
    if (!(formData instanceof LcmOptionFormData)) {
      return super.encodeSettings(formData);
    }
    LcmOptionFormData lcmFormData = ((LcmOptionFormData) formData);
    // The base settings come first and the popup flag is appended after them.
    StringBuilder settings = new StringBuilder(super.encodeSettings(formData));
    writeBooleanSetting(ITEM_SUMMARY_DEFAULT_POPUP, lcmFormData.getItemSummaryPopup().getValue(), settings);
    return settings.toString();
  }

  @Override
  protected void decodeSettings(OptionFormData formData, String settingsLob) throws ProcessingException {
    super.decodeSettings(formData, settingsLob);
    if (!(formData instanceof LcmOptionFormData)) {
      return;
    }
    // The same settings text is parsed again here; a missing key yields null, which
    // BooleanUtility.nvl turns into false.
    HashMap<String, String> settings = parseSettings(settingsLob);
    LcmOptionFormData lcmFormData = ((LcmOptionFormData) formData);
    lcmFormData.getItemSummaryPopup().setValue(BooleanUtility.nvl(parseBoolean(ITEM_SUMMARY_DEFAULT_POPUP, settings)));
  }
}
