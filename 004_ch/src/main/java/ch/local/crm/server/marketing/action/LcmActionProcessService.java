/*
 * Server-side process service for marketing actions that copies an action into another campaign
 * and keeps campaign dates in line with action dates. validateBeforeCopy is meant to run before
 * copyAction. It sets the extend-campaign flag on the copy form data, and copyAction reads that
 * flag to decide whether to widen the target campaign. Creating a new action fills the form with
 * the campaign's current period through loadCampaignStartEndDate, and expandCampaignStartEndDate
 * can later write a period back. All entity reads and writes go through the JPA helper.
 */
package ch.local.crm.server.marketing.action;

import ch.local.crm.server.persistence.orm.BsiXAction;
import ch.local.crm.shared.marketing.action.ILcmActionProcessService;
import ch.local.crm.shared.marketing.action.LcmActionFormData;
import ch.local.crm.shared.marketing.action.LcmCopyActionFormData;

import com.drasavo.crm.server.core.marketing.action.ActionProcessService;
import com.drasavo.crm.server.core.marketing.action.BsiAction;
import com.drasavo.crm.server.core.marketing.campaign.BsiCampaign;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.marketing.action.ActionFormParam;
import com.drasavo.crm.shared.core.marketing.action.ActionKey;

import java.io.Serializable;
import java.util.Date;

import org.eclipse.scout.commons.annotations.Priority;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.SERVICES;

@Priority(2000)
public class LcmActionProcessService extends ActionProcessService implements ILcmActionProcessService {
	
	@Override
	public LcmCopyActionFormData validateBeforeCopy(LcmCopyActionFormData formData) throws ProcessingException {
		// The source action must exist and have a start date; without a start date the method
		// vetoes, because the comparison below needs it.
		BsiAction toCopy= JPA.get(BsiAction.class, (Serializable)formData.getToCopyAction().getValue());
		if (toCopy.getEvtStart() == null) {
			throw new VetoException(TEXTS.get("InvalidValue")+" EvtStart=NULL");
		}
		BsiCampaign targetCampaign = 	JPA.get(BsiCampaign.class, (Serializable)formData.getNewCampaign().getValue());
		// True when the copied action starts before the campaign does: an action from day 5 in a
		// campaign from day 10 gives true.
		boolean startCompare = toCopy.getEvtStart().compareTo(targetCampaign.getEvtStart()) < 0;
		boolean endCompare = false;
		// An open end on either side leaves the end check false, so only the start check can ask
		// for extension.
		if (  targetCampaign.getEvtEnd() != null&& 	toCopy.getEvtEnd() != null ) {
			endCompare =  toCopy.getEvtEnd().compareTo(targetCampaign.getEvtEnd()) > 0;;
		}
			
		// The form data is returned with only this flag changed.
		formData.setExtendCampaignPeriod(startCompare || endCompare);
		return formData;		
	}
	@Override
	public LcmCopyActionFormData copyAction(LcmCopyActionFormData formData) throws ProcessingException {
		ILcmActionBaseService baseService = SERVICES.getService(ILcmActionBaseService.class);
		ActionFormParam formParam = new ActionFormParam(null);
		formParam.setActionKey(formData.getToCopyAction().getValue());
		LcmActionFormData actionFormData = new LcmActionFormData();
		// Loads the source action's values into a fresh form, then swaps in the target campaign
		// and the new name.
		baseService.loadFlat(formParam,actionFormData);
		actionFormData.getCampaign().setValue(formData.getNewCampaign().getValue());
		actionFormData.getName().setValue(formData.getNewAction().getValue());
	
		// Clearing the key makes create insert a new action instead of updating the source, while
		// the source key is kept as the template key.
		actionFormData.setActionKey(null);
		//call the normal create here
		actionFormData.setTemplateActionKey(formData.getToCopyAction().getValue());
		baseService.create(actionFormData);
		// The high-priority flag, taken from the loaded source values, is stored on the extended
		// entity only when create assigned a key.
		if(actionFormData.getActionKey()!=null){
			BsiXAction bsiXAction=JPA.get(BsiXAction.class, actionFormData.getActionKey());
			bsiXAction.setHighPriority(actionFormData.getHighPriority().getValue());
		}
		//if the action need extending the campaign period
		if(formData.isExtendCampaignPeriod()){
			BsiCampaign bsiCampaign = JPA.get(BsiCampaign.class, (Serializable)formData.getNewCampaign().getValue());
			// The start only moves earlier and the end only later: a campaign from day 10 to 20
			// and an action from day 5 to 25 yield a campaign from day 5 to 25.
			if(bsiCampaign.getEvtStart().compareTo(actionFormData.getStartDate().getValue())>0){
				bsiCampaign.setEvtStart(actionFormData.getStartDate().getValue());
			}
			// a campaign without end date stays open-ended
			if(bsiCampaign.getEvtEnd()!=null && actionFormData.getClosingDate().getValue()!=null
					&& bsiCampaign.getEvtEnd().compareTo(actionFormData.getClosingDate().getValue())<0){
				bsiCampaign.setEvtEnd(actionFormData.getClosingDate().getValue());
			}
			JPA.persistOrOverwrite(bsiCampaign);
		}
		
		return formData;
	}
	@Override
	public AbstractFormData prepareCreate(ActionFormParam formParam) throws ProcessingException {
		AbstractFormData abstractFormData=super.prepareCreate(formParam);
		abstractFormData=loadCampaignStartEndDate(abstractFormData);
		return abstractFormData;
	}
	@Override
	public AbstractFormData loadCampaignStartEndDate(AbstractFormData formData) throws ProcessingException {
		// Requires the extended form data type with a campaign key already set, as prepareCreate
		// provides after the inherited preparation.
		LcmActionFormData actionFormData = (LcmActionFormData)formData;
		BsiCampaign bsiCampaign = JPA.get(BsiCampaign.class, (Serializable)actionFormData.getCampaign().getValue());
		actionFormData.setStartOfCampaign(bsiCampaign.getEvtStart());
		actionFormData.setCloseOfCampaign(bsiCampaign.getEvtEnd());
		return actionFormData;
	}
	@Override
	public AbstractFormData expandCampaignStartEndDate(AbstractFormData formdata) throws ProcessingException {
		LcmActionFormData actionFormData =(LcmActionFormData)formdata;
		BsiCampaign bsiCampaign = JPA.get(BsiCampaign.class, (Serializable)actionFormData.getCampaign().getValue());
		// Null values leave the stored dates untouched, so only the bounds that are given change.
		if(actionFormData.getStartOfCampaign()!=null){
			bsiCampaign.setEvtStart(actionFormData.getStartOfCampaign());
		}
		if(actionFormData.getCloseOfCampaign()!=null){
			bsiCampaign.setEvtEnd(actionFormData.getCloseOfCampaign());
		}
		JPA.persist(bsiCampaign);
		return actionFormData;
	}
	@Override
	public boolean isHideReaction(ActionKey key){
		BsiXAction bsiXAction = JPA.get(BsiXAction.class, key);
		// Returns false when no extended action entity exists for the key.
		if(bsiXAction!=null){
			 return bsiXAction.isHideReactions();
		}
		return false;
	}
}
