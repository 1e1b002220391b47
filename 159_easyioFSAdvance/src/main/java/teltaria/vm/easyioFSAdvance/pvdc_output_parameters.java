package teltaria.vm.easyioFSAdvance;

/**
 * Filled by pvdc_execute. All fields but pErrorReliability are written only on reliable steps, so
 * otherwise they keep their earlier values.
 */
public class pvdc_output_parameters {
    public float pPresentValue;            /* pPresentValue: valve position setpoint [%] */
    public int pSaturationStatus;          /* pSaturationStatus: 0 normal, 1 constant low, 2 low, 3 constant high, 4 high */
    public float pErrorEWMA;               /* pErrorEWMA: moving average of the flow error [l/s] */
    public float pErrorAbsEWMA;
	public int pErrorReliability;          /* pErrorReliability: 1 good, 0/2 invalid input, 3 zero flow rate */		
	public float pEffortAbsEWMA;           /* pEffortAbsEWMA: move average, can be used to keep integral in tolerance band */
	public float pPresentValueEWMA;        /* pPresentValueEWMA: move average applied to the output of PVDC */
	
	public void _iInit()
    {
		//Nothing to do;
	}
}
