// Stand-in for the host platform's ICoreCodeType: a code type of the platform (its codes are keyed by Uid).
package com.drasavo.crm.shared.core.configuration.code;

import org.eclipse.scout.rt.shared.services.common.code.ICodeType;

public interface ICoreCodeType extends ICodeType<Uid> {
}
