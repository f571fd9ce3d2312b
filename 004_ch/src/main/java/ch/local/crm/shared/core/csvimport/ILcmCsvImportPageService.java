package ch.local.crm.shared.core.csvimport;

import org.eclipse.scout.service.IService;

public interface ILcmCsvImportPageService extends IService {
}
