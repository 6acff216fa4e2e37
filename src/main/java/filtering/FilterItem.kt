package filtering

/** An item that a filter matches by equality (DispatchFunction's kind 2). */
interface FilterItem
