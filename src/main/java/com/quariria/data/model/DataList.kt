package com.quariria.data.model

/**
 * A JSON array in an API response (e.g. the gift resource versions, the gift items). Gson fills
 * it as a collection of T through the no-argument constructor.
 */
class DataList<T> : ArrayList<T>()
