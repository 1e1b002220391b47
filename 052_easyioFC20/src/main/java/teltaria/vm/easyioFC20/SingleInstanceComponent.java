package teltaria.vm.easyioFC20;

import teltaria.vm.easyioFC.fcComponent;
import teltaria.vm.easyioFC.fcService;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Sys;

/**
 * Base class for this kit's components. It adds an auto-delete flag and a duplicate check through
 * the easyioFC service.
 */
public class SingleInstanceComponent extends fcComponent
{    
    /**
     * Auto-delete flag; subclasses skip native unregistration on stop when set.
     */
    public byte bAutoDelete;
    /**
     * check for duplicates using easyioFC service
     */
    public byte Check(Component component)
    {
    byte result = 0;
    // Returns 0 when no fcService is found. Otherwise the CheckDuplicate result is returned
    // unchanged.
    fcService conn = (fcService)Sys.app.lookupService(teltaria.vm.easyioFC.KitConst.typefcService);
    boolean bResult = (conn != null);
    if (bResult)
        result = conn.CheckDuplicate(component);
    return result; 
    }

    public void _iInit()
    {
        super._iInit();

        type = KitConst.typeSingleInstanceComponent;
        // Defaults to 0, so PulseAccum.stop unregisters unless this is set to exactly 1.
        bAutoDelete = 0;
    }

}
