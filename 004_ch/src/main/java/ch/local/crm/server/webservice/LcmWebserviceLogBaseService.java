/*
 * Loads one stored web service log record into form data for display. loadFlat rejects a missing
 * key and an unknown record with a VetoException carrying a localized text. It then copies the
 * entity's fields through fromEntityBeanToFormData and sets the call duration from the request
 * parameter, because that value is not read from the entity.
 */
package ch.local.crm.server.webservice;

import ch.local.crm.server.persistence.orm.BsiXWebserviceLog;
import ch.local.crm.shared.webservice.ILcmWebserviceLogBaseService;
import ch.local.crm.shared.webservice.LcmWebserviceLogFormData;
import ch.local.crm.shared.webservice.LcmWebserviceLogFormParam;

import com.drasavo.crm.server.core.persistence.JPA;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.service.AbstractService;

public class LcmWebserviceLogBaseService extends AbstractService implements ILcmWebserviceLogBaseService {

    @Override
    public void loadFlat(LcmWebserviceLogFormParam param, LcmWebserviceLogFormData formData) throws ProcessingException {
        if (param.getWebserviceLogKey() == null) {
            throw new VetoException(TEXTS.get("InvalidValue"));
        }

        BsiXWebserviceLog webserviceLog = JPA.get(BsiXWebserviceLog.class, param.getWebserviceLogKey());
        if(webserviceLog == null) {
            throw new VetoException(TEXTS.get("CouldNotLoadEntity", TEXTS.get("WebserviceLogging")));
        }

        this.fromEntityBeanToFormData(webserviceLog, formData);

        // The duration is taken as the caller supplied it, so a null in param leaves the field
        // null.
        formData.getCallDuration().setValue(param.getCallDuration());
    }

    /**
     * Copies log number, type, inbound and outbound timestamps, lengths and XML bodies one to one;
     * being protected, it can be overridden to map further fields.
     */
    protected void fromEntityBeanToFormData(BsiXWebserviceLog webserviceLog, LcmWebserviceLogFormData formData) {
        formData.getLogNr().setValue(webserviceLog.getKey().unwrap());
        formData.getType().setValue(webserviceLog.getType());
        formData.getEvtInDate().setValue(webserviceLog.getEvtInDate());
        formData.getLengthIn().setValue(webserviceLog.getLengthIn());
        formData.getXmlIn().setValue(webserviceLog.getXmlIn());
        formData.getEvtOutDate().setValue(webserviceLog.getEvtOutDate());
        formData.getLengthOut().setValue(webserviceLog.getLengthOut());
        formData.getXmlOut().setValue(webserviceLog.getXmlOut());
    }
}
