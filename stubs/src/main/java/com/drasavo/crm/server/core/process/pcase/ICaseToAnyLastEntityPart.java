// Stand-in for the host platform's ICaseToAnyLastEntityPart: an entity part reached from a case through the item of the case's current step.
package com.drasavo.crm.server.core.process.pcase;

import com.drasavo.crm.server.core.common.qb.IJoinedEntityPart;

public interface ICaseToAnyLastEntityPart extends IJoinedEntityPart<CaseBuilderParts.ICaseEntityPart> {

  BsiCaseStepItem_aliased getCaseStepItem();
}
