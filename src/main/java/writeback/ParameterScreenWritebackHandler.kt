package writeback

/**
 * Writes the selections of the reservation map back to the parameter screen that opened it.
 */
interface ParameterScreenWritebackHandler
