// Obfuscated alias of Gson's @SerializedName.
package j8

typealias b_2 = com.google.gson.annotations.SerializedName
