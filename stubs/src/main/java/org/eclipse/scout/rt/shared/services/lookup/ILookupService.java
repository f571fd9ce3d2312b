// Stand-in for the framework's ILookupService: answers lookup calls by key, text, all rows or parent (rec).
package org.eclipse.scout.rt.shared.services.lookup;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface ILookupService extends IService {

  LookupRow[] getDataByKey(LookupCall call) throws ProcessingException;

  LookupRow[] getDataByText(LookupCall call) throws ProcessingException;

  LookupRow[] getDataByAll(LookupCall call) throws ProcessingException;

  LookupRow[] getDataByRec(LookupCall call) throws ProcessingException;
}
