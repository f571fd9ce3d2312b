/*
 * Extends the Excel export of marketing action recipients with one column for each variable found
 * in the action's default-language Word template. Before any rows are written,
 * contributeCustomDataColumns loads the template, builds the base bind data and the document
 * descriptor, and parses the template into a runtime descriptor. The runtime descriptor's
 * contributed and custom variable names are then copied into lists. createNewExcelDocument writes
 * a bold header from the custom columns followed by those lists. processExecutedItem fills each
 * recipient row in the same order, evaluating the variables with recipient-specific bind data
 * under the recipient language's locale.
 */
package ch.local.crm.server.marketing.mailmerge;

import com.drasavo.crm.server.core.address.BsiDefaultAddressView;
import com.drasavo.crm.server.core.marketing.action.ExecuteActionBaseService;
import com.drasavo.crm.server.core.marketing.action.reviewstatus.BsiActionRecipient;
import com.drasavo.crm.server.core.marketing.mailmerge.CustomColumnContributor;
import com.drasavo.crm.server.core.marketing.mailmerge.ExcelExportActionProcessor;
import com.drasavo.crm.server.core.marketing.mailmerge.IMailMergeBaseService;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.common.CoreUtility;
import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import com.drasavo.crm.shared.core.communication.CommunicationKey;
import com.drasavo.crm.shared.core.configuration.code.ILanguageCode;
import com.drasavo.crm.shared.core.configuration.code.LanguageCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.marketing.action.ActionTargetGroupTypeCodeType;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.report.BindData;
import com.drasavo.crm.shared.core.report.DocxReportingEngine;
import com.drasavo.crm.shared.core.report.IReportingSupportService;
import com.drasavo.crm.shared.core.report.PlaceholderValue;
import com.drasavo.crm.shared.core.report.RecipientAddressBean;
import com.drasavo.crm.shared.core.report.common.DocumentDescriptor;
import com.drasavo.crm.shared.core.report.common.DocumentRtData;
import com.drasavo.crm.shared.core.report.common.DocumentRtDescriptor;
import com.drasavo.crm.shared.core.report.placeholder.PlaceholderDescription;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.apache.poi.xssf.usermodel.XSSFCell;
import org.apache.poi.xssf.usermodel.XSSFCellStyle;
import org.apache.poi.xssf.usermodel.XSSFFont;
import org.apache.poi.xssf.usermodel.XSSFRow;
import org.docx4j.openpackaging.exceptions.Docx4JException;
import org.docx4j.openpackaging.packages.WordprocessingMLPackage;
import org.eclipse.scout.commons.LocaleThreadLocal;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.services.common.code.CODES;
import org.eclipse.scout.service.SERVICES;

public class LcmExcelExportActionProcessor extends ExcelExportActionProcessor {
	private IReportingSupportService m_reportingService;

	private DocumentDescriptor m_documentDescriptor;

	private DocumentRtDescriptor m_documentRtDescriptor;

	/**
	 * Holds the default-language template bytes, or null when the action has none. The base bind
	 * data, the descriptors and the variable lists are only set when this is non-null, so in that
	 * case they all stay null too.
	 */
	private byte[] m_documentTemplate;

	private BindData m_baseBindData;
	
	/**
	 * Holds variable names in the order the runtime descriptor gives them. The header cells and
	 * the row cells both iterate this list, so its order decides the column layout.
	 */
	private List<String> m_contributedVariables;
	
	private List<String> m_customVariables;

	public LcmExcelExportActionProcessor(ExecuteActionBaseService.CoreActionExecutor parent, String[] groupingAttributeExternalIds) throws ProcessingException {
		super(parent, groupingAttributeExternalIds);
	}

	/**
	 * Looks up the reporting service on the first call and caches it in the field, so later calls
	 * reuse the same instance.
	 */
	protected IReportingSupportService getReportingService() {
		if (m_reportingService == null) {
			m_reportingService = SERVICES.getService(IReportingSupportService.class);
			return m_reportingService;
		}
		else {
			return m_reportingService;
		}
	}

	public BindData getBaseBindData() {
		return m_baseBindData;
	}
	
	public DocumentDescriptor getDocumentDescriptor() {
		return m_documentDescriptor;
	}

	public DocumentRtDescriptor getDocumentRtDescriptor() {
		return m_documentRtDescriptor;
	}

	public byte[] getDocumentTemplate() {
		return m_documentTemplate;
	}

	public List<String> getContributedVariables() {
		return m_contributedVariables;
	}
	
	public List<String> getCustomVariables() {
		return m_customVariables;
	}


	@Override
	protected void contributeCustomDataColumns() throws ProcessingException{
		super.contributeCustomDataColumns();
		
		//load template
		CoreBinds binds = new CoreBinds();
		// Reads the content document of the action's entry flagged as default language. Because
		// uniqueResult is used, at most one such row is expected per action.
		m_documentTemplate = binds.applyQueryParameters(
				JPA.createSQL92Query(byte[].class,
						QL.select("contentDoc").
								from("BsiActionLanguage").
								where(QL.eq("actionKey",binds.setActionKey(getAction().getKey())), QL.eq("defaultLanguage", binds.setBoolean(true)))))
				.uniqueResult();
		
		if (m_documentTemplate != null) {
			
			m_baseBindData = SERVICES.getService(IMailMergeBaseService.class).createMarketingBindDataForDescriptors(getAction(), false, null);
			// An action whose stored descriptor is null or zero-length gets an empty
			// DocumentDescriptor instead. This lets the runtime descriptor still be built from the
			// template placeholders alone.
			if(getAction().getDocumentDescriptor()!=null && getAction().getDocumentDescriptor().length>0){
				m_documentDescriptor = CoreUtility.convertToObject(getAction().getDocumentDescriptor(), DocumentDescriptor.class);
			}
			else{
				m_documentDescriptor = new DocumentDescriptor();
			}
			m_documentRtDescriptor = loadDocumentRtDescriptors();
			
			// The variable lists are only assigned here. Every later read of them is therefore
			// guarded by a non-null check on the runtime descriptor.
			if (m_documentRtDescriptor != null) {
				m_contributedVariables = new ArrayList<String>(m_documentRtDescriptor.getContributedVariables());
				m_customVariables = new ArrayList<String>(m_documentRtDescriptor.getCustomVariables());
			}
	
		}
	}

	private DocumentRtDescriptor loadDocumentRtDescriptors() throws ProcessingException {
		try{
			// Parses the template bytes as a docx package and collects its placeholders. The
			// reporting service then combines them with the document descriptor and the base bind
			// data to form the runtime descriptor.
			WordprocessingMLPackage wordMl = WordprocessingMLPackage.load(new ByteArrayInputStream(getDocumentTemplate()));
			DocxReportingEngine engine = new DocxReportingEngine(wordMl);
			Set<PlaceholderDescription> placeholders = engine.parseDocumentForPlaceholders();
			return getReportingService().createDocumentRuntimeDescriptor(getDocumentDescriptor(),placeholders,getBaseBindData());
		}
		catch(Docx4JException e){
			e.printStackTrace();
		}
		return null;
	}

	private BindData createBindDataForValues(BsiActionRecipient recipient, Uid languageUid) {
		// Starts from a clone of the base bind data rather than the shared instance, then marks it
		// as runtime data for this one recipient and language.
		BindData bd = getBaseBindData().clone();
		bd.setRuntime(true);
		bd.setSender(getSender());
		bd.setLanguageUid(languageUid);
		// For person target groups, the recipient's person key is bound as both the recipient and
		// the domain key. Every other target group type uses the company key instead, in both
		// cases paired with the recipient's address key.
		if (ActionTargetGroupTypeCodeType.isPerson(getAction().getTargetGroupTypeUid())) {
			bd.setRecipient(new RecipientAddressBean(recipient.getPersonKey(), recipient.getAddressKey()));
			bd.setDomainKey(recipient.getPersonKey());
		}
		else {
			bd.setRecipient(new RecipientAddressBean(recipient.getCompanyKey(), recipient.getAddressKey()));
			bd.setDomainKey(recipient.getCompanyKey());
		}

		// The item key is bound as the communication key only when it is a CommunicationKey. Other
		// item kinds leave the communication key unset.
		if (recipient.getItemKey() instanceof CommunicationKey) {
			bd.setCommunicationKey((CommunicationKey) recipient.getItemKey());
		}

		return bd;
	}

	private RecipientAddressBean getSender() {
		// The sender is the action's user as a person, with that person's postal address taken
		// from the default address view.
		PersonKey senderKey = getAction().getUserKey().toPersonKey();
		return new RecipientAddressBean(senderKey, JPA.get(BsiDefaultAddressView.class, senderKey).getPostalAddressKey());
	}

	protected ExcelDocument createNewExcelDocument(){
		ExcelDocument document = new ExcelDocument();
		
		XSSFCellStyle boldStyle = document.getWorkbook().createCellStyle();
		XSSFFont boldFont = document.getWorkbook().createFont();
		boldFont.setBold(true);
		boldStyle.setFont(boldFont);
		
		// The header row lists the contributor's column names first, then the contributed
		// variables, then the custom variables, all as bold string cells. One running column index
		// carries across the three loops, so the names never share a column.
		XSSFRow headerRow = document.getNewRow();
		int excelColumnIndex = 0;
		for(CustomColumnDescriptor colDesc : getCustomValuesColumnContributor().getColumnDescriptors()){
			XSSFCell cell = headerRow.createCell(excelColumnIndex++);
			cell.setCellStyle(boldStyle);
			cell.setCellType(org.apache.poi.ss.usermodel.Cell.CELL_TYPE_STRING);
			cell.setCellValue(colDesc.getName());
		}
		
		// Without a runtime descriptor the variable lists are null, so only the contributor's
		// columns get header cells.
		if(getDocumentRtDescriptor()!=null){
			for(String contribVar : getContributedVariables()){
				XSSFCell cell = headerRow.createCell(excelColumnIndex++);
				cell.setCellStyle(boldStyle);
				cell.setCellType(org.apache.poi.ss.usermodel.Cell.CELL_TYPE_STRING);
				cell.setCellValue(contribVar);
			}
			for(String customVar : getCustomVariables()){
				XSSFCell cell = headerRow.createCell(excelColumnIndex++);
				cell.setCellStyle(boldStyle);
				cell.setCellType(org.apache.poi.ss.usermodel.Cell.CELL_TYPE_STRING);
				cell.setCellValue(customVar);
			}
		}
		
		return document;
	}
	
	@Override
	public void processExecutedItem(BsiActionRecipient recipient, ExecuteActionBaseService.DataView view) throws ProcessingException {
		// Cells are written at a running index that continues from the contributor's columns into
		// the variable columns. This matches the header order built in createNewExcelDocument.
		ExcelDocument excelDocument = getExcelDocument(view);
		XSSFRow row = excelDocument.getNewRow();
		int index = 0;

		CustomColumnContributor contributor = getCustomValuesColumnContributor();

		ILanguageCode languageCode = CODES.getCodeType(LanguageCodeType.class).getCode(view.getLanguageUid());
		// The thread's locale is switched to the recipient's language so display values and
		// transformed variables are formatted for it. The finally block restores the previous
		// locale even when a lookup throws.
		Locale oldLocale = LocaleThreadLocal.get();
		try {
			LocaleThreadLocal.set(languageCode.getLocale());

			for (; index < contributor.size(); index++) {
				row.createCell(index).setCellValue(contributor.getDisplayValue(view, index));
			}

			if(getDocumentRtDescriptor()!=null){
				Uid languageUid = view.getLanguageUid();
				BindData bindData = createBindDataForValues(recipient, languageUid);
				// Evaluates all template variables for this recipient in one call; the loops below
				// then read the results by name.
				DocumentRtData valueData = getReportingService().loadData(getDocumentDescriptor(), getDocumentRtDescriptor(), bindData);
				for(String s : getContributedVariables()){
					// A variable missing from the result still gets an empty cell, so later
					// columns keep their position. For example, with contributed names A and B
					// where only B resolves, A's cell is empty and B still lands in the next
					// column.
					String cellValue = "";
					if(valueData.getContributedVariables().containsKey(s)){
						cellValue = valueData.getContributedVariables().get(s).getTransformedSingleValue();
					}
					row.createCell(index).setCellValue(cellValue);
					index++;
				}
				for(String s : getCustomVariables()){
					String cellValue = "";
					if(valueData.getCustomVariables().containsKey(s)){
						cellValue = valueData.getCustomVariables().get(s).getTransformedSingleValue();
					}
					row.createCell(index).setCellValue(cellValue);
					index++;
				}
			}
		}
		finally {
			LocaleThreadLocal.set(oldLocale);
		}
		
	}
}
