package uicallbacks

/** The list's empty-state row. */
class EmptyBean
