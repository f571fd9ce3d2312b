package ch.local.crm.shared.document.windream;

import com.drasavo.crm.shared.core.configuration.parameter.AbstractSqlParameter;

/**
 * The archive (Windream) document types ("id;id;...") whose preview is not shown as HTML.
 */
public class WindreamNotPreferHTMLPreviewParameter extends AbstractSqlParameter<String> {
}
