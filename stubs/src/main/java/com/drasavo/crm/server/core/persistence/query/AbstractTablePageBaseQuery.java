// Stand-in for the platform's base table page query: a table page query that wrappers narrow for each page.
package com.drasavo.crm.server.core.persistence.query;

import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

public abstract class AbstractTablePageBaseQuery<T extends AbstractTablePageData> extends AbstractTablePageQuery<T> {
}
