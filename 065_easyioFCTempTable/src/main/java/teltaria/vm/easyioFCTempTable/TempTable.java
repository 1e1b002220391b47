/*
 * A component that tags itself with the temp-table type during initialization.
 */
package teltaria.vm.easyioFCTempTable;

import teltaria.vm.sys.Component;

public class TempTable extends Component {

    public void _iInit() {
        super._iInit();
        super.type = KitConst.typeTempTable;
    }

}
