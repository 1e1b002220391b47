package teltaria.vm.easyioFWAdvance;

public class msc_def {
	/**
	 * Java gives these static fields zero until something assigns them. _iInit sets none of them,
	 * so INCONSISTENT_INPUTS and RELIABLE start out equal.
	 */
	public static int	MSC_MAX_NBR_OF_DEVICES;		// max number of devices
	public static int	MSC_COMBINATION_TABLE_SIZE;	// size of table
													// determining if
													// device is pump
													// or valve
	public static int	MAX_CAPACITY_LIST_SIZE;		// size of the list
													// that stores the
													// pumps capacities
	public static int	comb_table_size;			// nbr of
													// combination in
													// order to ID
													// element
	public static int	INCONSISTENT_INPUTS;		// read data in table is
													// inconsistent
	public static int	RELIABLE;					// read data in table is
													// reliable
	public static int	MSC_ONTIMER;				// trigger on-timer
	public static int	MSC_OFFTIMER;				// trigger off-timer

	public void _iInit() {}
}
