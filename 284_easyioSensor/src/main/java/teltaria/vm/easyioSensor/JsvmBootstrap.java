/*
 * Runs the static _sInit of PresetTempTable first, then TempTable, in that fixed order.
 */
package teltaria.vm.easyioSensor;

public class JsvmBootstrap {
	
	public static void bootstrap() {
		
		PresetTempTable._sInit();
		TempTable._sInit();
	}

}
