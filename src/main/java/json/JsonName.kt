package json

/** The JSON key of a response field: Gson's own annotation under the name the models use. */
typealias JsonName = com.google.gson.annotations.SerializedName
